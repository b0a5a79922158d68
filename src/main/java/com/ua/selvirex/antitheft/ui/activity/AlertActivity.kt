/*
 * Shows an alert screen that, one second after the activity resumes, acquires a wake lock, plays
 * the default ringtone and vibrates if the view model's settings allow, cycles the background
 * colour, and finishes itself when the mute-all timer fires. The start is posted to a Handler, and
 * onPause undoes it. It removes the pending start and then resets the timers, the player and the
 * wake lock that the start set up, so each resume begins the alert afresh. The binding and the
 * view model are created lazily.
 */
package com.ua.selvirex.antitheft.ui.activity

import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import com.ua.selvirex.antitheft.ActivityAlertBinding
import com.ua.selvirex.antitheft.AlertViewModel
import com.ua.selvirex.antitheft.AlertViewModel.ColorChangeTimer
import com.ua.selvirex.antitheft.AlertViewModel.MuteAllTimer
import com.ua.selvirex.antitheft.AlertViewModel.VibrationTimerListener
import com.ua.selvirex.antitheft.BaseActivity
import com.ua.selvirex.antitheft.DataBindingUtil
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.ViewModelProviders

class AlertActivity : BaseActivity() {

    private val model: AlertViewModel by lazy { ViewModelProviders.of(this).get(AlertViewModel::class.java) }
    private val binding: ActivityAlertBinding by lazy { DataBindingUtil.setContentView<ActivityAlertBinding>(this, R.layout.activity_alert) }
    /**
     * Handler() with no arguments uses the looper of the thread that builds the activity, the main
     * thread here, so the runnable runs on the UI thread.
     */
    private val handler = Handler()
    private val startAlert = StartAlertRunnable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here runs setContentView through the lazy delegate, so the layout is
        // inflated in onCreate.
        binding.activity = this
        binding.model = model
    }

    override fun onResume() {
        super.onResume()
        // The alert starts 1000 ms after resume, unless a pause comes first. The runnable checks
        // isFinishing because the activity may be closing by then.
        handler.postDelayed(startAlert, 1000)
    }

    override fun onPause() {
        // Removing the pending start first keeps it from acquiring resources after the calls below
        // have released them.
        handler.removeCallbacks(startAlert)
        model?.run {
            resetMuteAll()
            resetColorChange()
            timerUtils.cancel()
            medialPlayerManager.stop()
            wakeLockManager.release()
        }
        super.onPause()
    }

    private inner class StartAlertRunnable : Runnable {
        override fun run() {
            if (!isFinishing) {
                model?.run {
                    wakeLockManager.acquire()

                    if (settings.isRingtoneDisconnectOnWatch) {
                        val ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
                        val ringtoneVolume = settings.ringtoneDisconnectVolumeWatch
                        medialPlayerManager.play(ringtoneUri, ringtoneVolume, looping = true, duration = 0L)
                    }

                    if (settings.isVibrationDisconnectOnWatch) {
                        val vibrationIntensity = settings.vibrationDisconnectIntensityWatch
                        // An intensity of zero or less skips vibration entirely.
                        if (vibrationIntensity > 0) {
                            // The duration is the intensity plus 30; for example, an intensity of
                            // 70 gives a duration of 100 passed to timerUtils.start.
                            val duration = (vibrationIntensity + 30).toLong()
                            timerUtils.start(duration, timerValue, VibrationTimerListener(this, vibrationIntensity))
                        }
                    }

                    // The same reset calls that onPause makes run before each new timer is
                    // started.
                    resetColorChange()
                    // The colour callback posts the view change through runOnUiThread, because
                    // views may only be touched on the UI thread.
                    ColorChangeTimer(this) { color -> runOnUiThread { binding.background.setBackgroundColor(ContextCompat.getColor(this@AlertActivity, color)) } }.start()

                    resetMuteAll()
                    // When the mute-all timer fires, the activity finishes, and onPause then stops
                    // everything started above.
                    MuteAllTimer(this) { runOnUiThread { finish() } }.start()
                }
            }
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, AlertActivity::class.java).apply {
                // NEW_TASK lets a non-activity context, such as a service or receiver, start this
                // activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
