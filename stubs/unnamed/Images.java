// Stand-in for androidx.compose.foundation.ImageKt.Image(painter, contentDescription, ...) under the name some callers use: a placeholder view.
package unnamed;

public final class Images {
    private Images() {
    }

    public static void image(Object painter, String contentDescription, Object modifier, Object alignment, Object contentScale, float alpha,
            Object colorFilter, Composer composer, int changed, int defaults) {
        // Painter, alignment, contentScale, alpha and colorFilter are not passed on, whereas
        // Compose's Image draws with them.
        Texts.image(composer, contentDescription, modifier);
    }
}
