// Stand-in for androidx.compose.ui.unit.IntOffset under the name the code uses: x and y, kept as data.
package unnamed;

public final class IntOffset {
    public final int x;
    public final int y;

    public IntOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
