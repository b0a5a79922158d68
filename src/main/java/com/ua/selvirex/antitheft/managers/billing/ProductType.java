/*
 * Three product kinds, each paired with a Google Play product type string and an integer huaweiId.
 */
package com.ua.selvirex.antitheft.managers.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductType {
    /**
     * CONSUMABLE and NON_CONSUMABLE share googlePlayId "inapp", so that string alone cannot tell
     * them apart; only huaweiId (0, 1, 2) differs across all three constants.
     */
    CONSUMABLE("inapp", 0),
    NON_CONSUMABLE("inapp", 1),
    SUBSCRIPTION("subs", 2);

    public static final Companion Companion = new Companion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private final String googlePlayId;
    private final int huaweiId;

    ProductType(String googlePlayId, int huaweiId) {
        this.googlePlayId = googlePlayId;
        this.huaweiId = huaweiId;
    }

    public final String getGooglePlayId() {
        return this.googlePlayId;
    }

    public final int getHuaweiId() {
        return this.huaweiId;
    }

    /** The enum's companion object; no caller uses a member of it. */
    public static final class Companion {
    }

}
