package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Activity type of a device state or location row, stored by name in the activityType columns.
 */
public enum ConnectionState {

    UNKNOWN,
    DISCONNECTION;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
