// Stand-in for androidx.compose.ui.graphics.AndroidPaint_androidKt: newPaint() is Paint().
package unnamed;

import android.graphics.Paint;

public final class AndroidPaints {
    private AndroidPaints() {
    }

    public static AndroidPaint newPaint() {
        return new AndroidPaint(new Paint(Paint.ANTI_ALIAS_FLAG));
    }
}
