/*
 * Vibrates once for the given number of milliseconds. From API 26 it uses a one-shot
 * VibrationEffect at the device's default strength, and earlier the older vibrate(long) call.
 */
package com.ua.selvirex.antitheft.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** One vibration pulse of the given length. */
public final class VibrationHelper {
    private VibrationHelper() {
    }

    public static void vibrate(Context context, int millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
