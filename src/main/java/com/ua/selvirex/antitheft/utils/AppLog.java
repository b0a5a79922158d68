/*
 * Static forwarding to Logger: log and debug both end up as Timber debug lines, and info ends up
 * as Timber info lines.
 */
package com.ua.selvirex.antitheft.utils;

/** The v1 code's other name for its logger; hands on to Logger. */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void debug(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void info(String tag, String message) {
        Logger.info(tag, message);
    }
}
