/*
 * Drives the alert screen under Robolectric and checks two things: one second on screen leaves a
 * 200 ms vibration recorded, and the screen later finishes on its own. It also checks that pausing
 * the screen in that first second holds the vibration back until the screen resumes. Both tests
 * open the screen through its companion createIntent. Vibration is read from the shadow of the
 * system Vibrator service, whose getMilliseconds gives the length of the last vibrate request.
 */
package com.ua.selvirex.antitheft.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    @Test
    public void theV2WatchAlertVibratesAndEndsAfterItsTimer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, AlertActivity.Companion.createIntent(context)).setup().get();

        // idleFor moves the paused main looper's clock forward by one second and runs everything
        // due by then. The 200 ms vibration shows up at this point, while the screen is still
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(200, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertFalse(activity.isFinishing());

        // Here real time is waited out with sleep rather than by advancing the looper clock. The
        // idle that follows runs whatever became due, and only then is finishing checked.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPauseInTheFirstSecondHoldsTheAlertUntilItResumes() {
        Context context = RuntimeEnvironment.getApplication();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        ActivityController<AlertActivity> controller = Robolectric.buildActivity(AlertActivity.class, AlertActivity.Companion.createIntent(context)).setup();
        controller.pause();
        // Two seconds pass while paused, well past the one-second point, yet the vibrator still
        // reports 0 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        controller.pause();
    }
}
