package com.ua.selvirex.antitheft.managers.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.ua.selvirex.antitheft.xw0;

/**
 * googlePlayId holds Play Billing product type strings. Both one-time kinds share "inapp", so only
 * huaweiId tells CONSUMABLE from NON_CONSUMABLE.
 */
public enum ProductType {
    CONSUMABLE("inapp", 0),
    NON_CONSUMABLE("inapp", 1),
    SUBSCRIPTION("subs", 2);

    public static final xw0 Companion = new xw0();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private final String googlePlayId;
    /**
     * A distinct code per constant, 0 to 2 in declaration order.
     */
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

}
