/*
 * Enumerates event types, each with the fixed int code that getValue returns: 0 or 1.
 */
package unnamed;

public enum EventType implements ValueEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int value;

    EventType(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
