// Stand-in for androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, ...) under the name some callers use: a placeholder view.
package unnamed;

public final class ImageComponents {
    private ImageComponents() {
    }

    public static void image(Object painter, String contentDescription, Object modifier, Object contentScale, Composer composer, int changed, int defaults) {
        // Painter and contentScale are not passed on, whereas Compose's Image draws the painter
        // scaled.
        Texts.image(composer, contentDescription, modifier);
    }
}
