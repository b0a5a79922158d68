/*
 * Four constants, each paired with a fixed integer id from 1 to 4 in declaration order, plus a
 * read-only entries list.
 */
package com.ua.selvirex.antitheft.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UpgradeStatus {

    NOT_CONNECTED(1),
    CONNECTED(2),
    PROCESSING(3),
    SUCCESS(4);

    // Read-only list of all constants, built once from values()
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once in the constructor and returned by getId; it is always the ordinal plus one, so
     * PROCESSING has ordinal 2 and id 3.
     */
    private final int id;

    UpgradeStatus(int id) {
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return id;
    }
}
