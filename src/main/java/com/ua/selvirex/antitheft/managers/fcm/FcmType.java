package com.ua.selvirex.antitheft.managers.fcm;

import kotlin.enums.EnumEntries;
import com.ua.selvirex.antitheft.RP;
import kotlin.enums.EnumEntriesKt;

/**
 * Reordering constants changes their ordinals and the order of getEntries().
 */
public enum FcmType {
    SYNC_REQUEST,
    SYNC_USER_REQUEST,
    SYNC_USER_SETTINGS_REQUEST,
    SYNC_LOCATION_REQUEST,
    START_ALARM_REQUEST,
    SYNC_PURCHASE_STATE,
    SYSTEM_MESSAGE;

    public static final RP Companion = new RP();
    /**
     * Built once from values() at class initialisation.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
