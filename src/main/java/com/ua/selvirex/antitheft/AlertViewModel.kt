/*
 * Holds the state of the watch alert screen: a settings snapshot, a media player, a wake lock and
 * two java.util.Timer slots. ColorChangeTimer and MuteAllTimer store their timers in the model's
 * private fields, so resetColorChange and resetMuteAll can cancel them later. Both callbacks run
 * on the timer's own background thread, so any UI work they do must be moved to the main thread by
 * the caller.
 */
package com.ua.selvirex.antitheft

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.content.Context
import android.os.PowerManager
import com.ua.selvirex.antitheft.managers.SettingsManager
import com.ua.selvirex.antitheft.utils.CountdownTimer
import com.ua.selvirex.antitheft.utils.VibrationHelper
import com.ua.selvirex.antitheft.utils.WakeLockHolder
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * The v2 watch alert: the settings it plays, the vibration countdown, the ringtone, the wake lock and the
 * two timers that flash the screen and end the alert after timerValue ms.
 */
class AlertViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context get() = getApplication()
    /**
     * The settings are read once, when the model is created.
     */
    val settings = SettingsManager.getInstance().settings
    /**
     * The alert ends 5000 ms after MuteAllTimer starts.
     */
    val timerValue = 5000L
    val timerUtils = CountdownTimer()
    val medialPlayerManager = MediaPlayerManager(context)
    val wakeLockManager = WakeLockManager()

    private var colorChangeTimer: Timer? = null
    private var muteAllTimer: Timer? = null

    fun resetColorChange() {
        colorChangeTimer?.cancel()
        colorChangeTimer = null
    }

    fun resetMuteAll() {
        muteAllTimer?.cancel()
        muteAllTimer = null
    }

    /** Alternates red and blue every 500 ms, handing the colour resource to onColor. */
    class ColorChangeTimer(private val model: AlertViewModel, private val onColor: (Int) -> Unit) {
        fun start() {
            var red = false
            // red starts false, so the first tick at 500 ms sends red, the next at 1000 ms sends
            // blue, and so on. The reset methods cancel whichever timer start stored last.
            model.colorChangeTimer = Timer().apply {
                schedule(500, 500) {
                    red = !red
                    onColor(if (red) R.color.red else R.color.blue)
                }
            }
        }
    }

    /** Calls onEnd once the alert's timerValue has passed. */
    class MuteAllTimer(private val model: AlertViewModel, private val onEnd: () -> Unit) {
        fun start() {
            // A one-shot task: onEnd runs once, timerValue ms after start.
            model.muteAllTimer = Timer().apply { schedule(model.timerValue) { onEnd() } }
        }
    }

    /** One vibration pulse of the given length on each tick. */
    class VibrationTimerListener(private val model: AlertViewModel, private val intensity: Int) : CountdownTimer.TickListener {
        /**
         * The intensity is used as the length of each pulse in ms.
         */
        override fun onTick(millisInFuture: Long, timeAsText: String) = VibrationHelper.vibrate(model.context, intensity)

        override fun onFinish() {}

        override fun onCancel() {}
    }

    /** The screen-waking wake lock of the alert, held by the v1 WakeLockHolder. */
    inner class WakeLockManager {
        /**
         * A full wake lock that wakes the device and keeps the screen on briefly after release.
         */
        fun acquire() = WakeLockHolder.getInstance().acquire(context,
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE)

        fun release() = WakeLockHolder.getInstance().release()
    }
}
