// Stand-in for a Compose composition-local holder (ValueSupplier case 8) under the name the code uses: CURRENT is the
// local (no value unless provided).
package unnamed;

public final class ContentLocals {
    public static final LocalKey CURRENT = new LocalKey(null);

    private ContentLocals() {
    }
}
