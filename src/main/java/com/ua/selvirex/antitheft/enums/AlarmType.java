/*
 * Two alarm kinds, NOTIFICATION and FULL_SCREEN, which ENTRIES exposes as a Kotlin EnumEntries
 * list.
 */
package com.ua.selvirex.antitheft.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlarmType {
    NOTIFICATION,
    FULL_SCREEN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
