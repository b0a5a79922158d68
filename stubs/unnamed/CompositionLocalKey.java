// Stand-in for androidx.compose.runtime.CompositionLocal: a key whose current value is the provided one or its default.
package unnamed;

public class CompositionLocalKey {
    private final Object defaultFactory;
    private final Object defaultValue;

    public CompositionLocalKey(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
        this.defaultValue = null;
    }

    protected CompositionLocalKey() {
        this.defaultFactory = null;
        this.defaultValue = null;
    }

    /** The value when no provider gave one. */
    protected Object defaultValue(Composer composer) {
        if (defaultFactory instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0<?>) defaultFactory).invoke();
        }
        return defaultValue;
    }
}
