package com.ua.selvirex.antitheft;

/**
 * The companion object of {@link com.ua.selvirex.antitheft.managers.billing.ProductType}; no caller uses a member of it.
 */
public final class xw0 {
}
