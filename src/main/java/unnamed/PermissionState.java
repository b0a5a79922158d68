package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Location state of a device row. Declaration order fixes the ordinals that
 * DeviceLocationStateDao.permissionStateToString reads.
 */
public enum PermissionState {
    DISABLED,
    PERMISSION_NOT_GRANTED,
    ENABLING,
    ENABLED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
