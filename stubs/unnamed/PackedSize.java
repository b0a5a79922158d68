// Stand-in for androidx.compose.ui.unit.IntSize (boxed) under the name some callers use: width in the high 32 bits, height in the low.
package unnamed;

public final class PackedSize {
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }
}
