// Stand-in: Timber's Forest under the decompiled holder name Logs (Logs.LOGGER is the one unnamed.Logger).
package com.ua.selvirex.antitheft;

public final class Logs {
    public static final Logger LOGGER = unnamed.Logger.INSTANCE;
}
