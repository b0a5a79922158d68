// Stand-in for androidx.compose.ui.graphics.Canvas (AndroidCanvas) under its obfuscated name vc0: m(start, end, paint)
// draws a line between two points (packed as two floats, x high) on the Android canvas.
package unnamed;

import android.graphics.Canvas;

public final class vc0 {
    public final Canvas a;

    public vc0(Canvas a) {
        this.a = a;
    }

    public void m(long start, long end, uc paint) {
        a.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) start),
                Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) end), paint.a);
    }
}
