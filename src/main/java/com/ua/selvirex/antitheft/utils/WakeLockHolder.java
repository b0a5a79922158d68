/*
 * A singleton that holds at most one wake lock, taken with the caller's PowerManager flags and
 * kept until release.
 */
package com.ua.selvirex.antitheft.utils;

import android.content.Context;
import android.os.PowerManager;

/** One wake lock held between acquire and release. */
public class WakeLockHolder {
    private static final WakeLockHolder instance = new WakeLockHolder();

    private PowerManager.WakeLock wakeLock;

    public static WakeLockHolder getInstance() {
        return instance;
    }

    public void acquire(Context context, int flags) {
        // Releasing first keeps a second acquire from leaving an earlier lock held.
        release();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(flags, "AntiTheft:WakeLockHolder");
        // Acquired without a timeout, so the lock stays held until release runs.
        wakeLock.acquire();
    }

    public void release() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
