// Stand-in for a Compose composition-local holder (a static local, ValueSupplier cases 4 and 5) under the name the
// code uses: CURRENT is the local (no value unless provided).
package unnamed;

public final class StyleLocals {
    public static final LocalKeyHolder CURRENT = new LocalKeyHolder(null);

    private StyleLocals() {
    }
}
