/*
 * Robolectric tests of AlertActivity's timing, driven by the main looper's clock. One lets the
 * alert run, checking for a 200 ms vibration within the first second, and checks that the activity
 * finishes itself after five seconds with its wake lock released and the lock screen back; the
 * other taps at once and checks that no vibration or wake lock ever appears.
 */
package com.ua.selvirex.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    @Test
    public void theWatchAlertVibratesAndClosesItselfAfterFiveSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<AlertActivity> controller = Robolectric.buildActivity(AlertActivity.class, AlertActivity.createIntent(context)).setup();
        AlertActivity activity = controller.get();

        // One second of looper time is enough for the alert's delayed effects to begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // 200 is the duration of the last vibration the shadow recorded.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        assertFalse(activity.isFinishing());

        // Real time is slept here, 5.5 s to clear the five-second close, and idle then runs what
        // was posted to the main looper in the meantime.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Finishing pauses it: the screen's wake lock is released and the lock screen is back.
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        assertTrue(((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(keyguard.newKeyguardLock("test"))).isEnabled());
    }

    @Test
    public void aTapInTheFirstSecondEndsTheAlertBeforeItsEffectsStart() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<AlertActivity> controller = Robolectric.buildActivity(AlertActivity.class, AlertActivity.createIntent(context)).setup();
        // The tap comes before any looper time passes, so it lands inside the first second.
        controller.get().findViewById(R.id.mainLayout).performClick();
        controller.pause();

        // Two seconds is past the one second that sufficed in the test above, so a delayed effect
        // would have fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Null means no wake lock was created at all, not only that it was released.
        assertNull(ShadowPowerManager.getLatestWakeLock());
    }
}
