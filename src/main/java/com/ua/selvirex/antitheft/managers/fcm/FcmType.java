package com.ua.selvirex.antitheft.managers.fcm;

import com.ua.selvirex.antitheft.NN;
import com.ua.selvirex.antitheft.RP;
import com.ua.selvirex.antitheft.q11;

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
    private static final NN ENTRIES = q11.z(values());

    public static NN getEntries() {
        return ENTRIES;
    }

}
