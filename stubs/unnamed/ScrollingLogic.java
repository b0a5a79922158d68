// Stand-in for Compose foundation's ScrollingLogic: reverseIfNeeded(offset) reverses an offset
// (packed as two floats, x high) when the direction is reversed; toFloat(offset) is its component along the
// orientation.
package unnamed;

public final class ScrollingLogic {
    public final boolean vertical;
    public final boolean reverse;

    public ScrollingLogic(boolean vertical, boolean reverse) {
        this.vertical = vertical;
        this.reverse = reverse;
    }

    public long reverseIfNeeded(long offset) {
        if (!reverse) {
            return offset;
        }
        float x = -Float.intBitsToFloat((int) (offset >> 32));
        float y = -Float.intBitsToFloat((int) offset);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public float toFloat(long offset) {
        return Float.intBitsToFloat(vertical ? (int) offset : (int) (offset >> 32));
    }
}
