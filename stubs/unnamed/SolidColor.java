// Stand-in for androidx.compose.ui.graphics.SolidColor (a Brush): applyTo(alpha, size, paint) sets the paint's colour
// (an ARGB int) with its alpha scaled by alpha.
package unnamed;

import android.graphics.Color;

public final class SolidColor {
    public final int color;

    public SolidColor(int color) {
        this.color = color;
    }

    public void applyTo(float alpha, long size, AndroidPaint paint) {
        paint.internalPaint.setColor(color);
        paint.internalPaint.setAlpha(Math.round(Color.alpha(color) * alpha));
    }
}
