/*
 * Runs a short full-screen alarm on the watch: wakes the display, plays the default ringtone,
 * vibrates and flashes the background, then closes itself. onCreate shows the layout and loads the
 * settings. One second later it starts the screen wake, sound, vibration, flashing and auto-finish
 * in that order. Each effect stores its timer, player, lock or saved volume in a field.
 * releaseResources reads those fields to undo every effect when the screen pauses or is destroyed.
 * Tapping the layout finishes the activity early, which runs the same release.
 */
package com.ua.selvirex.antitheft;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.utils.AppLog;
import com.ua.selvirex.antitheft.utils.CountdownTimer;
import com.ua.selvirex.antitheft.utils.VibrationHelper;
import com.ua.selvirex.antitheft.models.Settings;

import java.util.Timer;
import java.util.TimerTask;

public class AlertActivity extends AppCompatActivity {

    /**
     * Read when vibration and auto-finish start, so it sets both the vibration window and how long
     * the screen stays before closing.
     */
    public static long alertDurationMillis = 5000;

    private Settings settings;
    private SettingsManager storage = SettingsManager.getInstance();

    private AudioManager audioManager;
    /**
     * Music-stream volume from before the alert, restored on release; null means the alert did not
     * change the volume.
     */
    private Integer savedVolume;
    private LinearLayout rootLayout;
    private MediaPlayer mediaPlayer;
    private CountdownTimer vibrationTimer = new CountdownTimer();
    private CountdownTimer backupTimer = new CountdownTimer();
    private Timer autoFinishTimer;
    private Timer flashTimer;
    /**
     * Flash state toggled on the UI thread: true while the background is red, false while it is
     * blue.
     */
    private boolean flashOn = false;
    /**
     * Created when the activity is constructed, so it posts to the main thread; releaseResources
     * clears its pending start runnable.
     */
    private Handler handler = new Handler();
    private PowerManager.WakeLock wakeLock;
    private KeyguardManager.KeyguardLock keyguardLock;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AlertActivity.class);
        // NEW_TASK lets the alert be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);

        settings = storage.getSettings();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The one-second delay passes before any effect starts; a pause inside that second removes
        // this runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wakeScreen();

                playAlertSound();
                startVibration();
                startFlashing();
                startAutoFinish();
            }
        }, 1000);

        rootLayout = (LinearLayout) findViewById(R.id.mainLayout);
        // Finishing here pauses the activity, and onPause releases every effect that has started.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void playAlertSound() {
        try {
            // Sound plays only when the setting allows it and a built-in speaker exists, so below
            // API 23 the alert is silent.
            if (settings.isRingtoneDisconnectOnWatch() && hasSpeakerOutput()) {
                Uri uri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
                AppLog.log("TAG", "playSound uri = " + uri);
                if (uri != null) {
                    // The current volume is saved before it is overridden, so releaseResources can
                    // put it back.
                    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                    int volume = settings.getRingtoneDisconnectVolumeWatch();
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(getApplicationContext(), uri);
                    // Looping keeps the ringtone going until releaseResources stops it, rather
                    // than ending after one play.
                    mediaPlayer.setLooping(true);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasSpeakerOutput() {
        boolean hasOutput = false;

        // Device listing needs API 23, so older watches, or watches without audio output, report
        // no speaker.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)) {
            AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

            for (AudioDeviceInfo deviceInfo : audioDevices) {
                // Only the built-in speaker counts; other output types found in the loop are
                // ignored.
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    hasOutput = true;
                    break;
                }
            }
        }

        return hasOutput;
    }

    public void startVibration() {
        if (settings.isVibrationDisconnectOnWatch()) {
            final int duration = settings.getVibrationDisconnectIntensityWatch();
            // A duration of zero or less turns vibration off even when the setting is on.
            if (duration > 0) {
                // The tick spacing is the vibration length plus 30, so 100 gives 130 and each buzz
                // can end before the next tick.
                long tickMillis = 30 + duration;
                vibrationTimer.start(tickMillis, alertDurationMillis, new CountdownTimer.TickListener() {
                    @Override
                    public void onTick(long millisInFuture, String timeAsText) {
                        VibrationHelper.vibrate(AlertActivity.this, duration);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

    public void startFlashing() {
        // Cancelling a running flash timer first keeps two timers from toggling the same
        // background.
        stopFlashing();
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    flashTimer = new Timer(); //At this line a new Thread will be created
                    // First toggle after 500 ms, then every 500 ms; flashOn starts false, so the
                    // first colour shown is red.
                    flashTimer.schedule(new TimerTask() {

                        @Override
                        public void run() {

                            // Timer tasks run on the timer's own thread, so view changes are
                            // posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (flashOn) {
                                        flashOn = false;
                                        rootLayout.setBackgroundColor(getResources().getColor(R.color.blue));
                                    } else {
                                        flashOn = true;
                                        rootLayout.setBackgroundColor(getResources().getColor(R.color.red));
                                    }
                                }
                            });
                        }
                    }, 500, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    public void stopFlashing() {
        if (flashTimer != null) {
            flashTimer.cancel();
            flashTimer = null;
        }
    }

    protected void wakeScreen() {
        // Each lock has its own try block, so a failure to disable the keyguard does not stop the
        // wake lock from being taken.
        try {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("MyKeyguardLock");
            keyguardLock.disableKeyguard();
        } catch (Exception e) {
            AppLog.log("BasicNotificationDisplayActivity", "Error in wakeLockScreen method." + e);
        }

        try {
            PowerManager power = (PowerManager) getSystemService(POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the display on when the lock is taken; ON_AFTER_RELEASE
            // keeps it lit briefly after release.
            wakeLock = power.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
            wakeLock.acquire();
        } catch (Exception e) {
            AppLog.log("BasicNotificationDisplayActivity", "Error in wakeLockScreen method." + e);
        }
    }

    public void startAutoFinish() {
        cancelAutoFinish();

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    autoFinishTimer = new Timer();
                    // With the one-second start delay, the screen closes about 6000 ms after
                    // creation at the default 5000 ms duration.
                    autoFinishTimer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            finish();
                        }
                    }, alertDurationMillis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    public void cancelAutoFinish() {
        if (autoFinishTimer != null) {
            autoFinishTimer.cancel();
            autoFinishTimer = null;
        }
    }

    private void releaseResources() {
        // A start still pending is dropped with the effects it would begin.
        handler.removeCallbacksAndMessages(null);
        cancelAutoFinish();
        stopFlashing();
        // Each field is nulled after release, so the call from onDestroy that follows onPause
        // skips work already done.
        if (vibrationTimer != null) {
            vibrationTimer.cancel();
            vibrationTimer = null;
        }
        if (backupTimer != null) {
            backupTimer.cancel();
            backupTimer = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (savedVolume != null) {
            try {
                // Volume restore sits in its own try block, so a failure here still lets the locks
                // below be released.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            savedVolume = null;
        }
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
        if (keyguardLock != null) {
            // Re-enabling the keyguard undoes wakeScreen and returns the lock screen.
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Release runs on pause as well as on destroy, so sound, vibration and locks stop as soon
        // as the alert leaves the foreground.
        releaseResources();
        super.onPause();
    }
}
