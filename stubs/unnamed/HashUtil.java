// Stands for the StringBuilder that Room's generated code starts a query with (StringUtil.newStringBuilder + append),
// and for the steps a Kotlin data class's hashCode and toString are compiled to (mix: (hash + value's hash) * factor).
package unnamed;

public final class HashUtil {
    private HashUtil() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static String startBuilder(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
