package com.ua.selvirex.antitheft;

/**
 * The companion object of {@link com.ua.selvirex.antitheft.enums.AlarmDuration}; no caller uses a member of it.
 */
public final class I4 {
}
