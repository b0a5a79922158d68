// Stand-in for androidx.compose.ui.graphics.AndroidPaint, on an Android Paint: blend mode (kept as data), colour
// filter, style (1: stroke), stroke width, cap and join (Compose's order is Android's), filter quality (0: no bitmap
// filtering).
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;

public final class AndroidPaint {
    public final Paint internalPaint;
    public int blendMode = 3;
    public Object colorFilter;

    public AndroidPaint(Paint internalPaint) {
        this.internalPaint = internalPaint;
    }

    public void setStyle(int style) {
        internalPaint.setStyle(Paint.Style.values()[style]);
    }

    public void setColorFilter(Object filter) {
        colorFilter = filter;
        internalPaint.setColorFilter((ColorFilter) filter);
    }

    public void setBlendMode(int mode) {
        // Only stored here; Compose's AndroidPaint also applies the blend mode to the Android
        // Paint, so drawing through this stub ignores it.
        blendMode = mode;
    }

    public void setStrokeWidth(float width) {
        internalPaint.setStrokeWidth(width);
    }

    public int getStrokeCap() {
        return internalPaint.getStrokeCap().ordinal();
    }

    public void setStrokeCap(int cap) {
        internalPaint.setStrokeCap(Paint.Cap.values()[cap]);
    }

    public int getStrokeJoin() {
        return internalPaint.getStrokeJoin().ordinal();
    }

    public void setStrokeJoin(int join) {
        internalPaint.setStrokeJoin(Paint.Join.values()[join]);
    }

    public void setFilterQuality(int quality) {
        internalPaint.setFilterBitmap(quality != 0);
    }
}
