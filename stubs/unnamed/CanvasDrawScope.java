// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope: its draw parameters (with the canvas), the
// stroke paint it caches and its size (two floats, width high).
package unnamed;

public final class CanvasDrawScope {
    public final DrawParams drawParams;
    public AndroidPaint strokePaint;
    private final long size;

    public CanvasDrawScope(AndroidCanvas canvas, long size) {
        this.drawParams = new DrawParams(canvas);
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public static final class DrawParams {
        public final AndroidCanvas canvas;

        DrawParams(AndroidCanvas canvas) {
            this.canvas = canvas;
        }
    }
}
