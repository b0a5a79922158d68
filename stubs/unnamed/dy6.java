// Stand-in for androidx.compose.ui.graphics.AndroidPaint_androidKt under its obfuscated name dy6: i() is Paint().
package unnamed;

import android.graphics.Paint;

public final class dy6 {
    private dy6() {
    }

    public static uc i() {
        return new uc(new Paint(Paint.ANTI_ALIAS_FLAG));
    }
}
