/*
 * Singleton state for a disconnected device; every instance of the class compares equal, so the
 * fixed hash code and name stay consistent with equals.
 */
package unnamed;

public final class DeviceDisconnectedState extends DeviceConnectionState {
    public static final DeviceDisconnectedState INSTANCE = new DeviceDisconnectedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof DeviceDisconnectedState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1490913457;
    }

    @Override
    public final String toString() {
        return "DeviceDisconnected";
    }
}
