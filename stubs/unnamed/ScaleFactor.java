// Stand-in for androidx.compose.ui.layout.ScaleFactor: the horizontal and vertical scale, kept as data.
package unnamed;

public final class ScaleFactor {
    public final float scaleX;
    public final float scaleY;

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
