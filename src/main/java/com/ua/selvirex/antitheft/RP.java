package com.ua.selvirex.antitheft;

/**
 * The companion object of {@link com.ua.selvirex.antitheft.managers.fcm.FcmType}; no caller uses a member of it.
 */
public final class RP {
}
