// Stand-in for Compose foundation's MouseWheelScrollDelta: the delta (an offset packed as two floats, x high) and its
// time; plus(other) adds two deltas.
package unnamed;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;

    public MouseWheelScrollDelta(long value, long timeMillis) {
        this.value = value;
        this.timeMillis = timeMillis;
    }

    public MouseWheelScrollDelta plus(MouseWheelScrollDelta other) {
        float x = Float.intBitsToFloat((int) (value >> 32)) + Float.intBitsToFloat((int) (other.value >> 32));
        float y = Float.intBitsToFloat((int) value) + Float.intBitsToFloat((int) other.value);
        long sum = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        return new MouseWheelScrollDelta(sum, Math.max(timeMillis, other.timeMillis));
    }
}
