// Stand-in for androidx.compose.ui.text.TextRange: a range packed as start in the high and end in the low 32 bits.
package unnamed;

public final class TextRangeUtils {
    private TextRangeUtils() {
    }

    public static long pack(int start, int end) {
        // No check for negative values; Compose's TextRange rejects them.
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }

    public static boolean isSameRange(long first, long second) {
        return first == second;
    }
}
