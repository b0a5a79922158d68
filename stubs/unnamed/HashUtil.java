// Stands for the StringBuilder that Room's generated code starts a query with (StringUtil.newStringBuilder + append).
package unnamed;

public final class HashUtil {
    private HashUtil() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
