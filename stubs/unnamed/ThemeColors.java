// Stand-in for androidx.compose.material3.ColorScheme under the name some callers use: the palette with the colour
// these callers read as accent (which ColorScheme colour it is the code does not tell; the primary colour is taken).
package unnamed;

public final class ThemeColors extends ColorPalette {
    public long accent = primary;
}
