// Stand-in for androidx.compose.material3.ProgressIndicatorKt.CircularProgressIndicator under the name some callers use: a placeholder view.
package unnamed;

public final class Progress {
    private Progress() {
    }

    public static void circular(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer,
            int changed, int defaults) {
        // Color, stroke, cap and gap are ignored.
        Texts.progress(composer, modifier);
    }
}
