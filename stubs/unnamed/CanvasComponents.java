// Stand-in for androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw) under the name some callers use: a placeholder view (nothing is drawn).
package unnamed;

public final class CanvasComponents {
    private CanvasComponents() {
    }

    public static void canvas(Object modifier, Object onDraw, Composer composer, int changed) {
        // onDraw is never called, unlike Compose's Canvas, which runs it on each draw.
        Texts.image(composer, "canvas", modifier);
    }
}
