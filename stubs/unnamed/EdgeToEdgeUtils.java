// Stand-in for androidx.activity.EdgeToEdge's statics (activity 1.8+): the default navigation bar scrims and the cached implementation.
package unnamed;

import android.graphics.Color;

public final class EdgeToEdgeUtils {
    public static final int DEFAULT_LIGHT_SCRIM = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int DEFAULT_DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    /** The implementation chosen for this API level, once. */
    public static EdgeToEdgeImpl impl;

    private EdgeToEdgeUtils() {
    }
}
