/*
 * Runs one phone alarm from the moment it is constructed. The constructor takes a wake lock, then
 * starts sound, vibration, flash and screen brightness as the saved settings allow, and finally
 * adds a full-screen overlay window. isDisconnect chooses between the disconnect settings and the
 * search settings throughout, and only the search alarm listens for or sends the watch's stop
 * message. Every stop path calls AlarmScreenService.stop. stopAlarm, stopTimers and
 * unregisterListeners each end one part of the alarm; removing the window and releasing the wake
 * lock go through alarmView, windowManager and wakeLockManager.
 */
package com.ua.selvirex.antitheft

import android.content.Context
import android.graphics.PixelFormat
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.eftimoff.patternview.PatternView
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.ua.selvirex.antitheft.alarmscreen.AlarmScreenService
import com.ua.selvirex.antitheft.enums.StopAlarmType
import com.ua.selvirex.antitheft.models.Settings as AlarmSettings
import com.ua.selvirex.antitheft.utils.FingerprintManager
import com.ua.selvirex.antitheft.utils.FlashManager
import com.ua.selvirex.antitheft.utils.VibrationHelper
import com.ua.selvirex.antitheft.utils.WakeLockHolder
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

/**
 * The v2 alarm window (search, or disconnect): it wakes the phone and plays the profile's ringtone, vibration, flash
 * and brightness under an overlay that is stopped by the chosen stop-alarm gesture (tap, double tap, long press, the
 * lock pattern or a fingerprint), or by the watch's /stop_find_phone. The service's onDestroy takes it down.
 */
class AlarmWindowManager(val context: Context, val isDisconnect: Boolean) : MessageClient.OnMessageReceivedListener {

    val wearManager: WearManager = WearManager.getInstance()
    /**
     * The settings are read once, at construction, so changes saved while the alarm runs don't
     * affect it.
     */
    val alarmSettings: AlarmSettings = PreferenceManager().getAlarmSettings()
    val flashManager: FlashManager = FlashManager.getInstance()
    val medialPlayerManager = MediaPlayerManager(context)
    val wakeLockManager = WakeLockManager()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var alarmView: View? = null
    /**
     * Both values stay 0 unless the brightness branch in init saved the real ones.
     */
    var previousBrightness = 0
    var previousBrightnessMode = 0

    /** Vibration pulses, and the half second in which a double tap's second tap counts. */
    val alarmTimer = Timer()
    val stopTimer = Timer()
    private var vibrationTask: TimerTask? = null
    private var tapTask: TimerTask? = null
    /**
     * A handler on the main looper; watch messages and fingerprint success are posted to it before
     * the service is stopped.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // The wake lock is taken first so the screen is on before sound and the window start.
        wakeLockManager.acquire()
        if (!isDisconnect) Wearable.getMessageClient(wearManager.context).addListener(this)
        val soundOn = if (isDisconnect) alarmSettings.isRingtoneDisconnectOn else alarmSettings.isRingtoneOn
        if (soundOn) playSound()
        val vibration = if (isDisconnect) alarmSettings.isVibrationDisconnectOn else alarmSettings.isVibrationOn
        val vibrationIntensity = if (isDisconnect) alarmSettings.vibrationDisconnectIntensity else alarmSettings.vibrationIntensity
        if (vibration && vibrationIntensity > 0) {
            // Each pulse lasts vibrationIntensity ms and repeats every intensity + 500 ms. For
            // example, 1000 gives a 1000 ms buzz every 1500 ms, which leaves a 500 ms pause
            // between pulses.
            vibrationTask = alarmTimer.schedule(0, vibrationIntensity + 500L) { VibrationHelper.vibrate(context, vibrationIntensity) }
        }
        if ((if (isDisconnect) alarmSettings.isFlashDisconnectOn else alarmSettings.isFlashOn) && flashManager.isFlashAvailable()) {
            // The flash is given a full day's duration, so in practice it runs until stopAlarm
            // releases it.
            flashManager.startFlash(if (isDisconnect) alarmSettings.flashDisconnectIntensity else alarmSettings.flashIntensity, FLASH_UNTIL_STOPPED)
        }
        // Brightness is changed only when the app may write system settings; otherwise this step
        // is skipped.
        if ((if (isDisconnect) alarmSettings.isBrightnessDisconnectOn else alarmSettings.isBrightnessOn) && canWriteSettings()) {
            val resolver = context.contentResolver
            previousBrightnessMode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
            previousBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 0)
            // Manual mode is set before the level, or automatic brightness would override the
            // value.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            // The stored value is a percentage scaled to the 0–255 range with integer division: 80
            // gives 80 * 255 / 100 = 204.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS,
                (if (isDisconnect) alarmSettings.brightnessDisconnectValue else alarmSettings.brightnessValue) * 255 / 100)
        }
        showWindow()
    }

    private fun playSound() {
        val uriString = if (isDisconnect) alarmSettings.ringtoneDisconnectUri else alarmSettings.ringtoneUri
        // With no saved ringtone URI, the system's default alarm sound is used.
        val uri = if (uriString.isEmpty()) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) else Uri.parse(uriString)
        try {
            // A failure to play is only logged, so a bad ringtone doesn't stop the vibration, the
            // flash or the window.
            medialPlayerManager.play(uri, if (isDisconnect) alarmSettings.ringtoneDisconnectVolume else alarmSettings.ringtoneVolume, true, 0)
        } catch (e: Exception) {
            Logger.error(e, "Alarm sound")
        }
    }

    private fun showWindow() {
        val view = LayoutInflater.from(context).inflate(R.layout.alarm_window, null)
        alarmView = view
        view.findViewById<TextView>(R.id.alarmTitleTextView)!!.setText(if (isDisconnect) R.string.watch_disconnected else R.string.find_my_phone)
        val stopButton = view.findViewById<TextView>(R.id.stopAlarmButton)!!
        // The saved stop type decides which gesture, if any, is attached to the stop button.
        val type = StopAlarmType.fromTypeId(alarmSettings.stopAlarmTypeId)
        stopButton.text = type.getName()
        when (type) {
            StopAlarmType.DOUBLE_TAP -> stopButton.setOnClickListener {
                // The first tap opens a 500 ms window by scheduling a task that clears tapTask. A
                // second tap while tapTask is still set stops the alarm. Taps 300 ms apart stop
                // it; taps 700 ms apart just open a new window.
                if (tapTask == null) tapTask = stopTimer.schedule(500) { tapTask = null } else stopByUser()
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            StopAlarmType.LONG_PRESS -> stopButton.setOnLongClickListener { stopByUser(); true }
            StopAlarmType.LOCK_PATTERN -> {
                val patternView = view.findViewById<PatternView>(R.id.stopPatternView)!!
                patternView.visibility = View.VISIBLE
                patternView.setOnPatternDetectedListener(object : PatternView.OnPatternDetectedListener {
                    override fun onPatternDetected() {
                        // A pattern that doesn't match the saved one is ignored, and the user can
                        // try again.
                        if (patternView.patternString == PreferenceManager().lockPatternString) stopByUser()
                    }
                })
            }
            // The button gets no listener in this case unless FingerprintStop falls back to a tap.
            StopAlarmType.FINGERPRINT -> FingerprintManager.getInstance().startAuthentication(context, FingerprintStop())
            else -> stopButton.setOnClickListener { stopByUser() }
        }
        // From Android O an overlay must use TYPE_APPLICATION_OVERLAY; earlier releases use
        // TYPE_SYSTEM_ALERT. Both need the draw-over-apps permission.
        val type2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        // The window fills the screen, keeps it on, shows above the lock screen and turns the
        // screen on when it is added.
        val params = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            type2, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, PixelFormat.TRANSLUCENT)
        windowManager.addView(view, params)
    }

    /** The user stopped it: the watch's find button is told, and the service ends, which takes the window down. */
    private fun stopByUser() {
        if (!isDisconnect) wearManager.sendMessage("/stop_find_phone")
        AlarmScreenService.stop(context)
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        // Unlike stopByUser, this path doesn't send /stop_find_phone back, because the watch
        // itself asked to stop.
        if (messageEvent.path == "/stop_find_phone") handler.post { AlarmScreenService.stop(context) }
    }

    /**
     * Stops vibration, flash and sound only; the saved brightness and the window are not touched
     * here.
     */
    fun stopAlarm() {
        vibrationTask?.cancel()
        flashManager.release()
        medialPlayerManager.stop()
    }

    /**
     * The stop handlers are removed so that a tap during teardown can't call stopByUser again.
     */
    fun unregisterListeners() {
        alarmView?.findViewById<View>(R.id.stopAlarmButton)?.apply {
            setOnClickListener(null)
            setOnLongClickListener(null)
        }
        alarmView?.findViewById<PatternView>(R.id.stopPatternView)?.setOnPatternDetectedListener(null)
    }

    /**
     * Cancels the vibration pulses and any open double-tap window.
     */
    fun stopTimers() {
        vibrationTask?.cancel()
        tapTask?.cancel()
    }

    /**
     * This is the system check for the permission to write system settings.
     */
    fun canWriteSettings(): Boolean = Settings.System.canWrite(context)

    inner class WakeLockManager {
        // A screen-bright lock that also wakes the device, held through the shared WakeLockHolder.
        fun acquire() = WakeLockHolder.getInstance().acquire(context,
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP)

        fun release() = WakeLockHolder.getInstance().release()
    }

    /** Only a recognised fingerprint stops the alarm; a phone without a ready sensor falls back to a tap. */
    private inner class FingerprintStop : FingerprintManager.FingerprintListener {
        /**
         * If the window has no stop button, this does nothing and returns Unit.
         */
        private fun byTap() = alarmView?.findViewById<View>(R.id.stopAlarmButton)?.setOnClickListener { stopByUser() } ?: Unit
        override fun onNotSupported() = byTap()
        override fun onPermissionNotGranted() = byTap()
        override fun onNotBlocked() = byTap()
        override fun onNoFingerprints() = byTap()
        /**
         * Errors, help messages and unrecognised fingers are ignored, so the alarm keeps running
         * and no tap fallback is added.
         */
        override fun onError(errMsgId: Int, errString: CharSequence?) {}
        override fun onHelp(helpMsgId: Int, helpString: CharSequence?) {}
        override fun onFailed() {}
        /**
         * The stop is posted to the main looper; .let {} turns post's Boolean result into Unit.
         */
        override fun onSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) = handler.post { stopByUser() }.let {}
    }

    companion object {
        /**
         * 24 h in milliseconds, 86,400,000.
         */
        private const val FLASH_UNTIL_STOPPED = 24 * 60 * 60 * 1000L
    }
}
