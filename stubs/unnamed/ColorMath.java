// Stand-in for androidx.compose.ui.graphics.ColorKt.Color(Int) under the name the code uses: an ARGB int packed as
// Compose packs a colour (ARGB in the high 32 bits).
package unnamed;

public final class ColorMath {
    private ColorMath() {
    }

    public static long fromArgb(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }
}
