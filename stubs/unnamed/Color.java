// Stand-in for androidx.compose.ui.unit.Dp.Unspecified (a Dp is a float; unspecified is NaN) under the name the code
// reads it by.
package unnamed;

public final class Color {
    public static final float Unspecified = Float.NaN;

    private Color() {
    }
}
