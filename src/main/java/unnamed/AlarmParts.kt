// The parts of a ringing alarm that AlarmScreenController holds and AlarmScreenCoroutine starts.
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.PowerManager
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.ua.selvirex.antitheft.R
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The full-screen overlay needs the permission to draw over other apps. */
class RetryPolicy(private val context: Context) {
    /**
     * Read on each call, so a permission granted in the system settings in the meantime is seen.
     */
    fun isAllowed(): Boolean = Settings.canDrawOverlays(context)
}

class GestureTouchListener(private val detector: GestureDetector) : View.OnTouchListener {
    /**
     * The detector's answer is ORed with true, so the view always claims the touch and keeps
     * receiving the gesture's later events.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean = detector.onTouchEvent(event) || true
}

object Api30Helper {
    @JvmStatic
    fun configure(params: WindowManager.LayoutParams) {
        // With no inset types to fit, the window is laid out under the system bars instead of
        // being shrunk by them. This property exists from API 30.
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
        // The lock is released only while it is held, because releasing a lock that is not held
        // throws. The field is then cleared so that the next lock starts from null.
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
    }
}

/** The screen brightness as it was before the alarm, restored when the alarm stops. */
class ScreenBrightness(@JvmField val context: Context) {
    /**
     * Both values are captured once, when the object is built, so they are the values from before
     * the alarm changes them. A missing setting reads as 0.
     */
    @JvmField
    val brightnessMode: Int = Settings.System.getInt(context.contentResolver, "screen_brightness_mode", 0)

    @JvmField
    val brightness: Int = Settings.System.getInt(context.contentResolver, "screen_brightness", 0)

    // The brightness scale (screen_brightness runs 0..255): the settings keep the level, the sliders a fraction.
    val maxBrightness: Float get() = 255f
    /**
     * scale equals maxBrightness. For example, a stored 128 becomes 128 / 255 ≈ 0.5 as a slider
     * fraction.
     */
    val scale: Float get() = maxBrightness
}

/**
 * Plays the alarm's ringtone in a loop on the alarm stream; level is the volume out of 10, fading in when asked. Also
 * the Bluetooth search's beeps (startSound).
 */
class SoundPlayer(private val context: Context) {
    private var player: MediaPlayer? = null

    suspend fun play(uri: String, level: Float, duration: Long, fadeIn: Long) {
        // Any previous player is stopped and freed first, so only one ringtone plays at a time.
        release()
        // level is out of 10 and clamped: level 7 gives 0.7, level 15 gives 1.0, and a negative
        // level gives 0.
        val volume = (level / 10f).coerceIn(0f, 1f)
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            )
            if (uri.startsWith("asset:///")) {
                // Asset URIs are opened through the asset manager's file descriptor, which use
                // closes after setDataSource. Every other URI goes through Uri.parse and the
                // context.
                context.assets.openFd(uri.removePrefix("asset:///")).use {
                    mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            } else {
                mediaPlayer.setDataSource(context, Uri.parse(uri))
            }
            mediaPlayer.isLooping = true
            mediaPlayer.prepare()
            // With a fade-in, the player starts silent and the loop below raises the volume.
            mediaPlayer.setVolume(if (fadeIn > 0) 0f else volume, if (fadeIn > 0) 0f else volume)
            mediaPlayer.start()
        } catch (e: Exception) {
            Tracker.tree.error(e, "play ringtone")
            return
        }
        // Fades in over fadeIn ms, in ten steps.
        for (step in 1..10) {
            // The loop ends early when there is no fade-in, or when release or another play has
            // replaced this player. For example, with fadeIn 5000 and volume 0.8, the volume rises
            // by 0.08 every 500 ms and reaches 0.8 after 5 s.
            if (fadeIn <= 0 || player !== mediaPlayer) break
            delay(fadeIn / 10)
            mediaPlayer.setVolume(volume * step / 10, volume * step / 10)
        }
    }

    private val audioManager get() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The lost-device sound's spec: the music stream's loudest volume. */
    val soundSpecState = MutableStateFlow(SoundSpec(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()))

    /** The phone's sound: the music stream's volume now. */
    fun currentSpec() = SoundSpec(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat())

    /** What the Bluetooth search's beeps play now; null while they are stopped. */
    @Volatile
    var beep: Beep? = null
    private var beeps: Job? = null
    private var track: AudioTrack? = null

    /**
     * The Bluetooth search's beeps: a short tone every interval ms at the volume (1 is full) on the given output (null:
     * the phone's), until stop; beeps already running take the new values at their next tone.
     */
    @Synchronized
    fun startSound(scope: CoroutineScope, volume: Float, interval: Int, device: AudioDeviceInfo?) {
        // beep is replaced before the check, so a running loop picks up the new volume, interval
        // and device at its next tone. A new loop is launched on the caller's scope only when none
        // is active.
        beep = Beep(volume, interval, device)
        if (beeps?.isActive == true) return
        beeps = scope.launch {
            while (true) {
                // tone returns null once stop has cleared beep, which ends the loop. play does not
                // block, so the interval is counted from the start of each tone.
                val current = tone() ?: break
                delay(current.interval.toLong())
            }
        }
    }

    @Synchronized
    fun stop() {
        // Clearing beep first means a loop that is between tones ends at its next tone call, even
        // if the cancellation has not taken effect yet.
        beep = null
        beeps?.cancel()
        beeps = null
        track?.release()
        track = null
    }

    private val rate = 44100

    // 100 ms of 880 Hz, as 16-bit little-endian samples.
    private val toneSamples by lazy {
        // 8820 bytes: rate / 10 gives 4410 samples, at two bytes each.
        ByteArray(rate / 10 * 2).also { samples ->
            for (i in 0 until rate / 10) {
                // Each sample is scaled to the 16-bit range and written low byte first, then high
                // byte. The sine starts at 0 for i = 0 and repeats about every 50 samples (44100 /
                // 880).
                val value = (sin(2 * PI * 880 * i / rate) * Short.MAX_VALUE).toInt()
                samples[2 * i] = value.toByte()
                samples[2 * i + 1] = (value shr 8).toByte()
            }
        }
    }

    /** Plays the beep now, a 100 ms tone of 880 Hz; null when the beeps were stopped. */
    @Synchronized
    private fun tone(): Beep? {
        val beep = beep ?: return null
        // The previous tone's track is freed before a new one is built, so at most one AudioTrack
        // is held.
        track?.release()
        val samples = toneSamples
        track = AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            .setAudioFormat(
                AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(rate)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()
            )
            .setTransferMode(AudioTrack.MODE_STATIC).setBufferSizeInBytes(samples.size).build().apply {
                write(samples, 0, samples.size)
                setVolume(beep.volume)
                preferredDevice = beep.device
                play()
            }
        return beep
    }

    /** The alarm stream's scale, on which the settings keep the alarm's volume. */
    class VolumeInfo(val maxVolume: Float)

    fun volumeInfo(): VolumeInfo =
        VolumeInfo((context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_ALARM).toFloat())

    @Synchronized
    fun release() {
        /**
         * stop throws IllegalStateException when the player never reached a prepared or started
         * state, for example after a failed setup. The exception is ignored so that release still
         * runs.
         */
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
        fun launch(player: SoundPlayer, scope: CoroutineScope, uri: String, level: Float, duration: Long, fadeIn: Long, delay: Long, mask: Int) {
            scope.launch { player.play(uri, level, duration, fadeIn) }
        }
    }
}

/** A search sound's volume, on the music stream's scale. */
class SoundSpec(val volume: Float)

/** The Bluetooth search's beeps: their volume (1 is full), interval in ms and output (null: the phone's). */
data class Beep(val volume: Float, val interval: Int, val device: AudioDeviceInfo?)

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
        // onFinish is read when the timer ends, so whichever callback is set at that moment runs.
        // A null callback does nothing.
        countdown.onFinish?.invoke()
    }
}

/** The alarm service's context and the settings snapshot an alarm starts with. */
class BatteryOptimizationNotifier(@JvmField val context: Context, private val repository: PreferencesRepository) {
    /**
     * The settings are read from the repository on each call, giving the alarm a fixed copy to
     * ring with.
     */
    suspend fun snapshot(): AlarmSnapshot = AlarmSnapshot(repository.getSmartSearchSettings())

    /** Asks the user to turn battery optimisation off; a tap opens the system's battery optimisation list. */
    fun showBatteryOptimizationNotification() {
        val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val builder = NotificationBuilder(context, "find_my_phone_location_service_channel")
        builder.level = NotificationManager.IMPORTANCE_LOW
        builder.contentTitle = context.getString(R.string.battery_optimization_title)
        builder.contentText = context.getString(R.string.battery_optimization_text, context.getString(R.string.app_name))
        builder.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        builder.notification.icon = R.drawable.baseline_public_24
        // Auto-cancel removes the notification when it is tapped. Notifying again with the same id
        // replaces it instead of adding another.
        builder.setAutoCancel(true)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(2134, builder.build())
    }
}

/** The alarm service's lazies: 0 its BatteryOptimizationNotifier, 1 the settings repository. */
class ServiceComponentProvider(private val service: Context, private val variant: Int) : Function0<Any> {
    override fun invoke(): Any {
        // The repository is resolved from the dependency container on every call, before the
        // variant is checked, so both variants depend on it.
        val repository: PreferencesRepository = KoinAware.koin().get(PreferencesRepository::class, null, null)
        return if (variant == 0) BatteryOptimizationNotifier(service, repository) else repository
    }
}

/** The app's screens by deep link (MainActivity's routes). */
object DeepLinks {
    val locationScreenUri: Uri = Uri.parse("https://vendor.example/findmyphone/location")
    val upgradeScreenUri: Uri = Uri.parse("https://vendor.example/findmyphone/upgrade/SmartWatch")
}
