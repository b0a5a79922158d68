// Stand-in for the default value of a Compose static composition local (ValueSupplier case 4) under the name the code
// uses, kept as data.
package unnamed;

public final class StyleFallback {
    public static final StyleFallback INSTANCE = new StyleFallback();

    private StyleFallback() {
    }
}
