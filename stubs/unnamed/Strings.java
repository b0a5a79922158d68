// Stand-in for an R8-merged helper class: kotlin.jvm.internal.Intrinsics.stringPlus (concat, which prints null as
// "null"), androidx.compose.ui.res.stringResource inlined in a replaceable group (stringInGroup), and the
// string-building endings Kotlin's compiler emits for a data class's toString.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {
    }

    public static String stringInGroup(Composer composer, int key, int id, Composer same, boolean unused) {
        composer.startReplaceableGroup(key);
        // Reads the composer's context; Compose's stringResource reads LocalConfiguration and
        // LocalContext instead.
        String value = composer.getContext().getResources().getString(id);
        composer.endGroup(false);
        return value;
    }

    public static String concat(String start, Object value) {
        return Intrinsics.stringPlus(start, value);
    }

    /** Appends the value and the closing character, as a data class toString ends. */
    public static String finishWith(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }
}
