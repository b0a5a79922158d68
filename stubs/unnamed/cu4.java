// Stand-in for Compose foundation's ScrollingLogic under its obfuscated name cu4: e(offset) reverses an offset
// (packed as two floats, x high) when the direction is reversed; i(offset) is its component along the orientation.
package unnamed;

public final class cu4 {
    public final boolean vertical;
    public final boolean reverse;

    public cu4(boolean vertical, boolean reverse) {
        this.vertical = vertical;
        this.reverse = reverse;
    }

    public long e(long offset) {
        if (!reverse) {
            return offset;
        }
        float x = -Float.intBitsToFloat((int) (offset >> 32));
        float y = -Float.intBitsToFloat((int) offset);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public float i(long offset) {
        return Float.intBitsToFloat(vertical ? (int) offset : (int) (offset >> 32));
    }
}
