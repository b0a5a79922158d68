// Stand-in for androidx.compose.ui.Modifier (its Companion, the empty modifier) under the name some callers use.
package unnamed;

public final class ModifierHolder {
    public static final EmptyModifier Default = EmptyModifier.INSTANCE;

    private ModifierHolder() {
    }
}
