// Stand-in for the default value of a Compose composition local (ValueSupplier case 3; which local is unidentified)
// under the name the code uses, kept as data.
package unnamed;

public final class EmptyFallback {
    public static final EmptyFallback INSTANCE = new EmptyFallback();

    private EmptyFallback() {
    }
}
