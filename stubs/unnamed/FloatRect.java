// Stand-in for androidx.compose.ui.geometry.Rect under the name some callers use: its edges, kept as data.
package unnamed;

public final class FloatRect {
    public static final FloatRect ZERO = new FloatRect(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
