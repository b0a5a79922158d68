/*
 * Seven message kinds, five of them named as requests, plus SYNC_PURCHASE_STATE and
 * SYSTEM_MESSAGE; ENTRIES lists them as Kotlin EnumEntries and Companion has no members.
 */
package com.ua.selvirex.antitheft.managers.fcm;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FcmType {
    SYNC_REQUEST,
    SYNC_USER_REQUEST,
    SYNC_USER_SETTINGS_REQUEST,
    SYNC_LOCATION_REQUEST,
    START_ALARM_REQUEST,
    SYNC_PURCHASE_STATE,
    SYSTEM_MESSAGE;

    public static final Companion Companion = new Companion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /** The enum's companion object; no caller uses a member of it. */
    public static final class Companion {
    }

}
