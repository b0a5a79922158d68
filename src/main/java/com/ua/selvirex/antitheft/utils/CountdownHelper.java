/*
 * A singleton over one CountdownTimer that adapts its listener to CountdownListener, with onCancel
 * arriving as onStop.
 */
package com.ua.selvirex.antitheft.utils;

/** The v1 settings tab's countdown (previews): the shared CountdownTimer under the listener shape its callers use. */
public class CountdownHelper {
    private static final long DEFAULT_TICK_MILLIS = 1000;
    private static final CountdownHelper instance = new CountdownHelper();

    public interface CountdownListener {
        void onTick(long count, String text);

        void onFinish();

        void onStop();
    }

    /**
     * Only one timer is shared, so starting any countdown cancels the running one, and that
     * countdown's listener gets onStop first.
     */
    private final CountdownTimer timer = new CountdownTimer();

    public static CountdownHelper getInstance() {
        return instance;
    }

    public void start(long durationMillis, CountdownListener listener) {
        // Ticks once a second; a 5000 ms duration ticks with 00:05, 00:04 and so on before
        // onFinish.
        start(DEFAULT_TICK_MILLIS, durationMillis, listener);
    }

    public void start(long tickMillis, long durationMillis, final CountdownListener listener) {
        timer.start(tickMillis, durationMillis, new CountdownTimer.TickListener() {
            @Override
            public void onTick(long millisInFuture, String timeAsText) {
                listener.onTick(millisInFuture, timeAsText);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public void onCancel() {
                listener.onStop();
            }
        });
    }

    public void cancel() {
        timer.cancel();
    }
}
