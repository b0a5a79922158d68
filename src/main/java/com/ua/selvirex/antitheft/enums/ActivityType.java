package com.ua.selvirex.antitheft.enums;

import com.ua.selvirex.antitheft.NN;
import com.ua.selvirex.antitheft.q11;

/**
 * Only one constant exists, so every lookup through this enum yields UNKNOWN.
 */
public enum ActivityType {

    UNKNOWN;

    /**
     * Built once from values() at class initialisation, in declaration order.
     */
    private static final NN ENTRIES = q11.z(values());

    public static NN getEntries() {
        return ENTRIES;
    }

}
