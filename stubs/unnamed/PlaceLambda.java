// Stand-in for the graphics-layer block of androidx.compose.ui.layout.MeasureScope.layout(..., layerBlock) under the name ScreenContentRenderer uses; kept as data.
package unnamed;

public final class PlaceLambda {
    public final int kind;

    public PlaceLambda(int kind) {
        this.kind = kind;
    }
}
