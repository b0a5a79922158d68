// Stand-in for androidx.compose.material3.ColorSchemeKt.fromToken under the name some callers use: the palette colour
// of a token (tokens the palette does not keep read as onSurface, as ColorLocals.resolveColor does).
package unnamed;

public final class ColorSchemeLookup {
    private ColorSchemeLookup() {
    }

    public static long fromToken(ColorPalette scheme, ColorSchemeKeyTokens token) {
        switch (token) {
            case Primary:
                return scheme.primary;
            case Surface:
                return scheme.surface;
            // Every token but Primary and Surface gives onSurface, even where the palette keeps a
            // matching colour such as error; Material 3 returns each token's own colour.
            default:
                return scheme.onSurface;
        }
    }
}
