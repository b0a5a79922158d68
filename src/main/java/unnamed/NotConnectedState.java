/*
 * Status for code 11, exposed as a shared constant and printed as NotConnected.
 */
package unnamed;

public final class NotConnectedState extends StatusBase {
    public static final NotConnectedState NOT_CONNECTED = new NotConnectedState(11);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotConnectedState)) {
            return false;
        }
        // Any two instances are equal, even if built with different codes, which matches the fixed
        // hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1606819803;
    }

    @Override
    public final String toString() {
        return "NotConnected";
    }

    public NotConnectedState(int i) {
        super(i);
    }
}
