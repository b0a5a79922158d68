package com.ua.selvirex.antitheft.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Only one constant exists, so every lookup through this enum yields UNKNOWN.
 */
public enum ActivityType {

    UNKNOWN;

    /**
     * Built once from values() at class initialisation, in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
