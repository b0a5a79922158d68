/*
 * Single shared key whose instances all compare equal and hash to 0; loading the class calls
 * KeyRegistry.register with 0, 1 and 2.
 */
package unnamed;

public final class ConstantKey {
    public static final ConstantKey INSTANCE = new ConstantKey();

    static {
        KeyRegistry.register(0);
        KeyRegistry.register(1);
        KeyRegistry.register(2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ConstantKey;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
