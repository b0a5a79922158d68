// Stand-in for androidx.compose.ui.res.PainterResources_androidKt.painterResource under the name some callers use: the painter is its drawable id.
package unnamed;

public final class StatesKt {
    private StatesKt() {
    }

    public static Integer svgDrawable(int id, int changed, Composer composer) {
        // Gives the id itself; Compose returns a Painter.
        return id;
    }
}
