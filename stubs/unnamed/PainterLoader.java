// Stand-in for androidx.compose.ui.res.PainterResources_androidKt.painterResource under the name some callers use: the painter is its drawable id.
package unnamed;

public final class PainterLoader {
    private PainterLoader() {
    }

    public static Integer painter(int id, int changed, Composer composer) {
        return id;
    }
}
