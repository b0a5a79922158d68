/*
 * Checks that firing DismissNotificationReceiver's dismiss intent sets the music volume to the
 * given default only for notification id 122; for any other id the volume stays as it was.
 */
package com.ua.selvirex.antitheft.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DismissNotificationReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

    private int musicVolumeAfterDismiss(int notificationId, int defaultVolume) throws Exception {
        // Music starts at 9, away from the default of 3, so a restore is visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        PendingIntent dismiss = DismissNotificationReceiver.createDismissIntent(context, notificationId, defaultVolume);
        // Android 12 and up refuse a PendingIntent without a mutability flag.
        assertTrue(shadowOf(dismiss).isImmutable());
        dismiss.send();
        // The broadcast is delivered when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void dismissingTheAlarmNotificationRestoresTheMusicVolume() throws Exception {
        // Id 122 takes the volume from 9 to 3.
        assertEquals(3, musicVolumeAfterDismiss(122, 3));
    }

    @Test
    public void dismissingAnotherNotificationLeavesTheVolume() throws Exception {
        // Id 7 leaves it at 9.
        assertEquals(9, musicVolumeAfterDismiss(7, 3));
    }
}
