/*
 * Seven fixed alarm lengths from three seconds to ten minutes, each carrying its length in
 * milliseconds, which callers read through getDurationInMillisecond.
 */
package com.ua.selvirex.antitheft.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlarmDuration {
    SEC_3(3000),
    SEC_5(5000),
    SEC_10(10000),
    SEC_30(30000),
    MIN_1(60000),
    MIN_5(300000),
    MIN_10(600000);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Held in milliseconds, so MIN_5 holds 5 × 60 × 1000 = 300000; the int literals in the
     * constants widen to long.
     */
    private final long durationInMillisecond;

    AlarmDuration(long durationInMillisecond) {
        this.durationInMillisecond = durationInMillisecond;
    }

    public final long getDurationInMillisecond() {
        return this.durationInMillisecond;
    }

    /** The enum's companion object; no caller uses a member of it. */
    public static final class Companion {
    }

}
