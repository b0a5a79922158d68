/*
 * Holds a single shared instance and exposes ValueOption.standard as the default value.
 */
package unnamed;

public final class DefaultHolder {
    public static final DefaultHolder instance = new DefaultHolder();
    public static final ValueOption defaultValue;

    static {
        defaultValue = ValueOption.standard;
    }
}
