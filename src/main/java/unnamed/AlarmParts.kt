// The parts of a ringing alarm that AlarmScreenController holds and AlarmScreenCoroutine starts.
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.ua.selvirex.antitheft.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The full-screen overlay needs the permission to draw over other apps. */
class RetryPolicy(private val context: Context) {
    fun isAllowed(): Boolean = Settings.canDrawOverlays(context)
}

class GestureTouchListener(private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = detector.onTouchEvent(event) || true
}

/** Stops the alarm on the gesture its stop type names. */
class AlarmGestureListener(private val controller: AlarmScreenController) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = stopOn(DaySegment)

    override fun onDoubleTap(e: MotionEvent): Boolean = stopOn(HourSegment)

    override fun onLongPress(e: MotionEvent) {
        stopOn(MinuteSegment)
    }

    private fun stopOn(segment: Segment): Boolean {
        if (controller.segment == segment) controller.stop(true)
        return true
    }
}

/** The lock pattern screen's content: the prompt to draw the pattern (the alarm then stops from its notification). */
class AlarmContentLambda(private val variant: Int, private val controller: AlarmScreenController, private val view: View) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        TextComponents.text(controller.context.getString(R.string.draw_lock_pattern), ModifierHolder.Default, composer as Composer, 0)
        return Unit
    }
}

object Api30Helper {
    @JvmStatic
    fun configure(params: WindowManager.LayoutParams) {
        params.fitInsetsTypes = 0
    }
}

/** The screen wake lock of a ringing alarm; at most one is held. */
class WakeLockHolder(context: Context) {
    @JvmField
    val powerManager: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    @Synchronized
    fun release() {
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
    }
}

/** The screen brightness as it was before the alarm, restored when the alarm stops. */
class DisplayMetrics2(@JvmField val context: Context) {
    @JvmField
    val brightnessMode: Int = Settings.System.getInt(context.contentResolver, "screen_brightness_mode", 0)

    @JvmField
    val brightness: Int = Settings.System.getInt(context.contentResolver, "screen_brightness", 0)
}

/** Plays the alarm's ringtone in a loop on the alarm stream; level is the volume out of 10, fading in when asked. */
class RingtonePlayer(private val context: Context) {
    private var player: MediaPlayer? = null

    suspend fun play(uri: String, level: Float, duration: Long, fadeIn: Long) {
        release()
        val volume = (level / 10f).coerceIn(0f, 1f)
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            )
            if (uri.startsWith("asset:///")) {
                context.assets.openFd(uri.removePrefix("asset:///")).use {
                    mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            } else {
                mediaPlayer.setDataSource(context, Uri.parse(uri))
            }
            mediaPlayer.isLooping = true
            mediaPlayer.prepare()
            mediaPlayer.setVolume(if (fadeIn > 0) 0f else volume, if (fadeIn > 0) 0f else volume)
            mediaPlayer.start()
        } catch (e: Exception) {
            Tracker.tree.error(e, "play ringtone")
            return
        }
        // Fades in over fadeIn ms, in ten steps.
        for (step in 1..10) {
            if (fadeIn <= 0 || player !== mediaPlayer) break
            delay(fadeIn / 10)
            mediaPlayer.setVolume(volume * step / 10, volume * step / 10)
        }
    }

    @Synchronized
    fun release() {
        player?.let {
            try {
                it.stop()
            } catch (_: IllegalStateException) {
            }
            it.release()
        }
        player = null
    }

    companion object {
        /** The compiled default-argument call: plays on the given scope, the fade-in taken from the first delay. */
        @JvmStatic
        fun launch(player: RingtonePlayer, scope: CoroutineScope, uri: String, level: Float, duration: Long, fadeIn: Long, delay: Long, mask: Int) {
            scope.launch { player.play(uri, level, duration, fadeIn) }
        }
    }
}

/** The alarm's countdown: onFinish runs when duration has passed. */
class AlarmCountdown {
    @JvmField
    var duration: Long = 0L

    @JvmField
    var interval: Long = 1000L

    @JvmField
    var onFinish: Function0<*>? = null

    @JvmField
    var timer: CountDownTimer? = null

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}

class CallbackCountDownTimer(private val countdown: AlarmCountdown, duration: Long, interval: Long) : CountDownTimer(duration, interval) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        countdown.onFinish?.invoke()
    }
}

/** 0: the countdown's end, which stops the alarm; 1: the tick, which keeps the alarm stream at its maximum volume. */
class ControllerLambda(private val controller: AlarmScreenController, private val variant: Int) : Function0<Unit> {
    override fun invoke() {
        if (variant == 0) {
            controller.stop(false)
        } else {
            val audio = controller.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audio.setStreamVolume(AudioManager.STREAM_ALARM, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0)
        }
    }
}

/** One vibration of value ms (the vibration timer repeats it). */
class TimedActionLambda(private val controller: AlarmScreenController, private val value: Int, private val variant: Int) : Function0<Unit> {
    override fun invoke() {
        val vibrator = controller.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(value.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

/** On a search alarm's stop: tells the watch that the phone stopped ringing. */
class AlarmControllerTask(private val controller: AlarmScreenController, continuation: Any?, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (controller.wearNodeManager.value as WearNodeManager).sendToAll("/stop_find_phone", ByteArray(0))
    }
}

/** The alarm service's context and the settings snapshot an alarm starts with. */
class BatteryOptimizationNotifier(@JvmField val context: Context, private val repository: PreferencesRepository) {
    suspend fun snapshot(): AlarmSnapshot = AlarmSnapshot(repository.getLastKnownLocations())
}

/** The alarm service's lazies: 0 its BatteryOptimizationNotifier, 1 the settings repository. */
class ServiceComponentProvider(private val service: Context, private val variant: Int) : Function0<Any> {
    override fun invoke(): Any {
        val repository: PreferencesRepository = KoinAware.koin().get(PreferencesRepository::class, null, null)
        return if (variant == 0) BatteryOptimizationNotifier(service, repository) else repository
    }
}

/** The app's screens by deep link (MainActivity's routes). */
object DeepLinks {
    val locationScreenUri: Uri = Uri.parse("https://vendor.example/findmyphone/location")
}

