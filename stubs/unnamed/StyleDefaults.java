// Stand-in for the default value of a Compose static composition local (ValueSupplier case 5; a default style) under
// the name the code uses, kept as data.
package unnamed;

public final class StyleDefaults {
    public static final StyleDefaults DEFAULT = new StyleDefaults();

    private StyleDefaults() {
    }
}
