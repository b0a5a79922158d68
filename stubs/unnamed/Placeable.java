// Stand-in for androidx.compose.ui.layout.Placeable (see MeasureScope).
package unnamed;

public class Placeable {
    public int width;
    public int height;
}
