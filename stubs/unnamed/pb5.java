// Stand-in for androidx.compose.ui.graphics.Brush (a SolidColor) under its obfuscated name pb5: a(alpha, size, paint)
// sets the paint's colour (an ARGB int) with its alpha scaled by alpha.
package unnamed;

import android.graphics.Color;

public final class pb5 {
    public final int color;

    public pb5(int color) {
        this.color = color;
    }

    public void a(float alpha, long size, uc paint) {
        paint.a.setColor(color);
        paint.a.setAlpha(Math.round(Color.alpha(color) * alpha));
    }
}
