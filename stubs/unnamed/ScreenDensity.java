// Stand-in for androidx.compose.ui.unit.Density: the display density of the host context.
package unnamed;

public class ScreenDensity {
    public final float density;
    public final float fontScale;

    public ScreenDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public int toPx(float dp) {
        // Rounds to an int like Compose's roundToPx; Compose's toPx returns the unrounded float.
        return Math.round(dp * density);
    }
}
