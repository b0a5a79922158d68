/*
 * Wraps android.os.CountDownTimer so that at most one countdown runs per instance. Every ended
 * countdown tells its listener exactly once, by onFinish or by onCancel.
 */
package com.ua.selvirex.antitheft.utils;

import android.os.CountDownTimer;

import java.util.Locale;

/** Ticks every tickMillis on the calling looper until durationMillis have passed; cancel stops it early. */
public class CountdownTimer {

    public interface TickListener {
        void onTick(long millisInFuture, String timeAsText);

        void onFinish();

        void onCancel();
    }

    private CountDownTimer timer;
    private TickListener listener;

    public void start(long tickMillis, long durationMillis, final TickListener tickListener) {
        // Any countdown still running is cancelled first, so its listener gets onCancel before the
        // new countdown starts.
        cancel();
        listener = tickListener;
        timer = new CountDownTimer(durationMillis, tickMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickListener.onTick(millisUntilFinished, formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // State is cleared before the callback, so the listener may start a new countdown,
                // and a later cancel finds nothing to stop.
                timer = null;
                listener = null;
                tickListener.onFinish();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            // Kept in a local variable so the fields are already cleared when onCancel runs;
            // onCancel may then start a new countdown.
            TickListener cancelled = listener;
            listener = null;
            cancelled.onCancel();
        }
    }

    /** Whole seconds left, rounded up, as mm:ss. */
    public static String formatTime(long millis) {
        // Adding 999 rounds up: 2990 ms shows as 00:03, and 61001 ms becomes 62 s, shown as 01:02.
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
