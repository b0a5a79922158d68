// Stand-in for androidx.compose.ui.Modifier.Companion under the name some callers use.
package unnamed;

public final class ModifierFactory extends EmptyModifier {
    public static final ModifierFactory INSTANCE = new ModifierFactory();

    private ModifierFactory() {
    }
}
