/*
 * Turns an FcmType into a small int that a switch can branch on, indexed by the constant's
 * ordinal.
 */
package unnamed;

import com.ua.selvirex.antitheft.managers.fcm.FcmType;

/**
 * The switch map of FcmListenerService: an FcmType's ordinal to its case number there (1 sync data, 2 update
 * location, 3 sync user settings, 4 remote ring, 5 and 6 nothing, 7 system message).
 */
public final class MessageTypeMapping {
    /**
     * Sized by the enum's length and filled in the static block. Any type not listed keeps Java's
     * default 0, which matches no numbered case. Example:
     * fcmTypeCases[FcmType.SYNC_REQUEST.ordinal()] is 1.
     */
    public static final int[] fcmTypeCases = new int[FcmType.values().length];

    static {
        fcmTypeCases[FcmType.SYNC_REQUEST.ordinal()] = 1;
        fcmTypeCases[FcmType.SYNC_LOCATION_REQUEST.ordinal()] = 2;
        fcmTypeCases[FcmType.SYNC_USER_SETTINGS_REQUEST.ordinal()] = 3;
        fcmTypeCases[FcmType.START_ALARM_REQUEST.ordinal()] = 4;
        fcmTypeCases[FcmType.SYNC_USER_REQUEST.ordinal()] = 5;
        fcmTypeCases[FcmType.SYNC_PURCHASE_STATE.ordinal()] = 6;
        fcmTypeCases[FcmType.SYSTEM_MESSAGE.ordinal()] = 7;
    }
}
