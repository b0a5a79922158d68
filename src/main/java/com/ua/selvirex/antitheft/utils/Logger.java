/*
 * Static logging under a tag the caller gives. Timber.tag sets the tag for the next line only, and
 * the output depends on which Timber trees are planted.
 */
package com.ua.selvirex.antitheft.utils;

import timber.log.Timber;

/** The v1 code's logger: lines under a tag, handed on to Timber. */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void info(String tag, String message) {
        Timber.tag(tag).i(message);
    }
}
