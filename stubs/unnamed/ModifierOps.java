// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier and Modifier.then under the names some callers use.
package unnamed;

public final class ModifierOps {
    private ModifierOps() {
    }

    /**
     * Ignores the composer and expands no composed elements, unlike Compose's materializeModifier.
     */
    public static ModifierChain materialize(Composer composer, Object modifier) {
        return ModifierChain.join(modifier, null);
    }

    public static ModifierChain attach(Object base, Object element) {
        return ModifierChain.join(base, element);
    }
}
