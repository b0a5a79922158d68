// Stand-in for androidx.compose.material3.MaterialTheme.colorScheme (LocalColorScheme) and ColorSchemeKt.getValue(token) under the name some callers use.
package unnamed;

public final class ColorLocals {
    public static final CompositionLocalKey LOCAL = new CompositionLocalKey() {
        private final ColorPalette palette = new ThemeColors();

        @Override
        protected Object defaultValue(Composer composer) {
            return palette;
        }
    };

    private ColorLocals() {
    }

    public static long resolveColor(Object token, Composer composer) {
        // Ignores the token and always gives onSurface, unlike Material 3, which picks the colour
        // the token names.
        return ((ColorPalette) composer.consume(LOCAL)).onSurface;
    }
}
