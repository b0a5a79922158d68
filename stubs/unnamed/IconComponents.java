// Stand-in for androidx.compose.material3.IconKt.Icon(painter, contentDescription, modifier, tint) under the name some callers use: a placeholder view.
package unnamed;

public final class IconComponents {
    private IconComponents() {
    }

    public static void icon(Object painter, String contentDescription, Object modifier, long tint, Composer composer, int changed, int defaults) {
        // Painter and tint are not passed on, whereas Compose's Icon draws the painter tinted.
        Texts.image(composer, contentDescription, modifier);
    }
}
