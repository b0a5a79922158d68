// Stand-in for androidx.compose.foundation.layout.PaddingKt (padding) and material3 Card under the names the callers use.
package unnamed;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static ModifierChain padding(Object base, float start, float top, float end, float bottom, int defaults) {
        return ModifierChain.element(base, "padding", start, top, end, bottom);
    }

    public static ModifierChain symmetricPadding(Object base, float horizontal, float vertical, int defaults) {
        return ModifierChain.element(base, "padding", horizontal, vertical);
    }

    /** material3 Card(modifier, shape, colors, elevation, content): a column holding the content. */
    public static void run(Object modifier, Object shape, Object colors, Object elevation, Object content, Composer composer, int changed, int defaults) {
        // Shape, colors and elevation are ignored here, while material3 Card draws its surface
        // with them.
        UiNode card = new UiNode(UiNode.COLUMN);
        card.modifier = modifier;
        composer.emitContainer(card, () -> Slots.invoke(content, composer, ColumnScopeInstance.INSTANCE));
    }
}
