// Hands on to kotlin.ranges.RangesKt.coerceIn (clamp).
package unnamed;

import kotlin.ranges.RangesKt;

public final class GeoDistance {
    private GeoDistance() {
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
