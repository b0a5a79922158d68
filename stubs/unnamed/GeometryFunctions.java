// Stand-in for androidx.compose.ui.geometry.OffsetKt.Offset(x, y) under the name some callers use: the two floats packed in a long as Compose packs them.
package unnamed;

public final class GeometryFunctions {
    private GeometryFunctions() {
    }

    public static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
