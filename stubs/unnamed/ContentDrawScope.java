// Stand-in for androidx.compose.ui.graphics.drawscope.ContentDrawScope: its canvas draw scope; drawContent() (the
// node's content is drawn by its own view here); toPx(dp) is Dp.toPx at the density.
package unnamed;

public final class ContentDrawScope {
    public final CanvasDrawScope canvasDrawScope;
    public final float density;

    public ContentDrawScope(CanvasDrawScope canvasDrawScope, float density) {
        this.canvasDrawScope = canvasDrawScope;
        this.density = density;
    }

    public void drawContent() {
    }

    public float toPx(float dp) {
        return dp * density;
    }
}
