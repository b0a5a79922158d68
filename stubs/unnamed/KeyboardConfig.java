// Stand-in for androidx.compose.foundation.text.KeyboardOptions: kept as data.
package unnamed;

/**
 * Keeps only three ints, unlike KeyboardOptions, which also holds keyboard type and auto-correct.
 */
public final class KeyboardConfig {
    public final int capitalization;
    public final int imeAction;
    public final int defaults;

    public KeyboardConfig(int capitalization, int imeAction, int defaults) {
        this.capitalization = capitalization;
        this.imeAction = imeAction;
        this.defaults = defaults;
    }
}
