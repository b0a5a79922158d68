// Stand-in for androidx.compose.ui.graphics.ColorKt / Color (toArgb, copy(alpha), Color(0xFF000000/0xFFFFFFFF)) on sRGB colours packed as Compose packs them (ARGB in the high 32 bits).
package unnamed;

public final class ColorUtils {
    public static final long defaultContainer = 0xFFFFFFFFL << 32;
    public static final long defaultContent = 0xFF000000L << 32;

    private ColorUtils() {
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static long copyWithAlpha(float alpha, long color) {
        // Reads any colour as sRGB; Compose's copy keeps a colour's own space.
        int argb = toArgb(color);
        int a = Math.max(0, Math.min(255, Math.round(alpha * 255f)));
        return ((long) ((a << 24) | (argb & 0xFFFFFF)) & 0xFFFFFFFFL) << 32;
    }

    public static long applyAlpha(float alpha, long color) {
        return copyWithAlpha(alpha, color);
    }
}
