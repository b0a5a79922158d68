/*
 * A connection state that wraps one error value. Equality is identity of the wrapped error, and
 * hashing needs a non-null error.
 */
package unnamed;

public final class ConnectionError implements ConnectionState {

    public final ValueFormat error;

    public ConnectionError(ValueFormat error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionError)) {
            return false;
        }
        ConnectionError connectionError = (ConnectionError) other;
        // Uses != rather than equals, so two wrappers holding distinct but equal error objects are
        // unequal.
        if (this.error != connectionError.error) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls error.hashCode() directly, so a null error throws NullPointerException here.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "ConnectionError(error=" + this.error + ")";
    }
}
