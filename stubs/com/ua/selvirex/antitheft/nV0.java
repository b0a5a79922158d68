// Stand-in: the obfuscated name of Logs (nV0.a is Logs.LOGGER; its a(...) is Timber.d).
package com.ua.selvirex.antitheft;

public final class nV0 {
    public static final Logger a = Logs.LOGGER;
}
