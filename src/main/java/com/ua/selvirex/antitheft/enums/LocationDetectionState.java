package com.ua.selvirex.antitheft.enums;

import com.ua.selvirex.antitheft.NN;
import com.ua.selvirex.antitheft.q11;

/**
 * Declaration order fixes ordinals and the order of getEntries().
 */
public enum LocationDetectionState {
    DISABLED,
    PERMISSION_NOT_GRANTED,
    ENABLING,
    ENABLED;

    /**
     * Built once from values() at class initialisation.
     */
    private static final NN ENTRIES = q11.z(values());

    public static NN getEntries() {
        return ENTRIES;
    }

}
