// Stand-in for Compose foundation's MouseWheelScrollDelta under its obfuscated name vh3: the delta (a, an offset
// packed as two floats, x high) and its time (b); a(other) adds two deltas.
package unnamed;

public final class vh3 {
    public final long a;
    public final long b;

    public vh3(long a, long b) {
        this.a = a;
        this.b = b;
    }

    public vh3 a(vh3 other) {
        float x = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (other.a >> 32));
        float y = Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) other.a);
        long sum = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        return new vh3(sum, Math.max(b, other.b));
    }
}
