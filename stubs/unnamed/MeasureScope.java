// Stand-in for androidx.compose.ui.layout.MeasureScope: the layout-modifier bodies that use it are kept as data and never measured here.
package unnamed;

import java.util.Map;

public interface MeasureScope {
    int toPx(float dp);

    /** Density.roundToPx under its own name: toPx here already rounds. */
    default int roundToPx(float dp) {
        return toPx(dp);
    }

    Object layout(int width, int height, Map alignmentLines, Object placementBlock);

    Object layoutWithLayer(int width, int height, Map alignmentLines, Object rulers, Object placementBlock);
}
