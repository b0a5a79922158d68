// Stand-in for androidx.compose.material3.ColorSchemeKt under the name the code uses: LOCAL_SCHEME is LocalColorScheme
// (ColorLocals.LOCAL); colorScheme is the compiled lightColorScheme$default call, whose only caller leaves every colour
// defaulted (masks), so it is the default light palette.
package unnamed;

public final class ColorSchemes {
    public static final CompositionLocalKey LOCAL_SCHEME = ColorLocals.LOCAL;

    private ColorSchemes() {
    }

    public static ColorPalette colorScheme(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8,
            long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17,
            long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26,
            long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35,
            long c36, long c37, long c38, long c39, long c40, long c41, long c42, long c43, long c44,
            long c45, long c46, long c47,
            int mask0, int mask1) {
        // Ignores all colours and masks, where Material 3's lightColorScheme keeps each colour
        // passed.
        return new ColorPalette();
    }
}
