// Stand-in for androidx.compose.material3.SurfaceKt.Surface(color, shape, content): a box holding the content (the callers name it ArrayUtils.surface, on a class another stand-in holds; that one hands on here).
package unnamed;

public final class Surfaces {
    private Surfaces() {
    }

    public static void surface(long color, Object shape, Object content, Composer composer, int changed) {
        UiNode box = new UiNode(UiNode.BOX);
        // Only a background; Material3's Surface also clips, draws a shadow and sets the content
        // colour.
        box.modifier = ModifierChain.element(null, "background", color, shape);
        composer.emitContainer(box, () -> Slots.invoke(content, composer, null));
    }
}
