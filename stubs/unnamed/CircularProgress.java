// Stand-in for androidx.compose.material3.ProgressIndicatorKt.CircularProgressIndicator under the name some callers use: a placeholder view.
package unnamed;

public final class CircularProgress {
    private CircularProgress() {
    }

    public static void render(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer,
            int changed, int defaults) {
        // Colour, stroke width, track colour, cap and gap are ignored; Compose draws its indicator
        // with them.
        Texts.progress(composer, modifier);
    }
}
