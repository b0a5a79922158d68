// Stand-in for androidx.compose.ui.graphics.AndroidCanvas: drawLine(start, end, paint) draws a line between two points
// (packed as two floats, x high) on the Android canvas.
package unnamed;

import android.graphics.Canvas;

public final class AndroidCanvas {
    public final Canvas internalCanvas;

    public AndroidCanvas(Canvas internalCanvas) {
        this.internalCanvas = internalCanvas;
    }

    public void drawLine(long start, long end, AndroidPaint paint) {
        internalCanvas.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) start),
                Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) end), paint.internalPaint);
    }
}
