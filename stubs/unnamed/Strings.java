// Stand-in for an R8-merged helper class: androidx.compose.ui.res.stringResource inlined in a replaceable group (stringInGroup), and the string-building helpers Kotlin's compiler emits (concat, toString endings).
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String stringInGroup(Composer composer, int key, int id, Composer same, boolean unused) {
        composer.startReplaceableGroup(key);
        String value = composer.getContext().getResources().getString(id);
        composer.endGroup(false);
        return value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** Appends the value and the closing character, as a data class toString ends. */
    public static String finishWith(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }
}
