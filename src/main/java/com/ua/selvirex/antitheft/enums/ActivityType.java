package com.ua.selvirex.antitheft.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The activity type of a device state or location row: UNKNOWN, or DISCONNECTION for a place recorded when a
 * watch or tracked device disconnected.
 */
public enum ActivityType {

    UNKNOWN,
    DISCONNECTION;

    /**
     * Built once from values() at class initialisation, in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
