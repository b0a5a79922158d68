// Stand-in for an R8-merged facade under its obfuscated name ly6: O is Kotlin's listOf(element), o is Compose
// foundation's Float.isLowScrollingDelta (NaN or under half a pixel).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ly6 {
    private ly6() {
    }

    public static List O(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static boolean o(float delta) {
        return Float.isNaN(delta) || Math.abs(delta) < 0.5f;
    }
}
