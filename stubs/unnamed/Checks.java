// Hands on to kotlin.jvm.internal.Intrinsics (areEqual, checkNotNull).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void notNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
