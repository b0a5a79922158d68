// Stand-in for the material3 TopAppBar slots (title text and navigation icon) under the name some callers use.
package unnamed;

public final class TopBars {
    private TopBars() {
    }

    public static void title(String title, Composer composer, int changed) {
        Texts.text(composer, title, null);
    }

    public static void navigationIcon(Object painter, Composer composer, int changed) {
        // Ignores the painter; emits a placeholder image.
        Texts.image(composer, "navigation", null);
    }
}
