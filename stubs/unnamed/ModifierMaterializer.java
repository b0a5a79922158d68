// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the name some callers use.
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    /**
     * Ignores the composer and expands no composed elements, while Compose's materializeModifier
     * runs their factories.
     */
    public static ModifierChain materialize(Composer composer, Object modifier) {
        return ModifierChain.join(modifier, null);
    }
}
