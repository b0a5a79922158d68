// Stands for kotlin.jvm.internal.Intrinsics.stringPlus (a string concatenation that prints null as "null").
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {
    }

    public static String concat(String start, Object value) {
        return Intrinsics.stringPlus(start, value);
    }
}
