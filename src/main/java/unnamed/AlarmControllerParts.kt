// The parts of a ringing alarm that act on its AlarmScreenController.
package unnamed

import android.content.Context
import android.media.AudioManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.ua.selvirex.antitheft.R
import kotlinx.coroutines.CoroutineScope

/** Stops the alarm on the gesture its stop type names. */
class AlarmGestureListener(private val controller: AlarmScreenController) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = stopOn(SingleTapSegment)

    override fun onDoubleTap(e: MotionEvent): Boolean = stopOn(DoubleTapSegment)

    override fun onLongPress(e: MotionEvent) {
        stopOn(LongPressSegment)
    }

    private fun stopOn(segment: Segment): Boolean {
        // The alarm stops only when the gesture matches the stop type's segment. For example, with
        // DoubleTapSegment a single tap does nothing. Passing true marks the stop as the user's.
        if (controller.segment == segment) controller.stop(true)
        return true
    }
}

/** The stop-text screen's content: the prompt to type the stop text (the alarm then stops from its notification). */
class AlarmContentLambda(private val variant: Int, private val controller: AlarmScreenController, private val view: View) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The composer arrives as Any? through Function2 and is cast to Composer, so an argument
        // of any other type throws ClassCastException.
        TextComponents.text(controller.context.getString(R.string.type_stop_text), ModifierHolder.Default, composer as Composer, 0)
        return Unit
    }
}

/** 0: the countdown's end, which stops the alarm; 1: the tick, which keeps the alarm stream at its maximum volume. */
class ControllerLambda(private val controller: AlarmScreenController, private val variant: Int) : Function0<Unit> {
    override fun invoke() {
        // Variant 0 ends the countdown with stop(false), so the stop does not count as the user's.
        // Any other variant raises the alarm stream to its maximum on every tick. Flags of 0 mean
        // the system volume UI is not shown.
        if (variant == 0) {
            controller.stop(false)
        } else {
            val audio = controller.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audio.setStreamVolume(AudioManager.STREAM_ALARM, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0)
        }
    }
}

/** One vibration of value ms (the vibration timer repeats it). */
class VibrationPulse(private val controller: AlarmScreenController, private val value: Int, private val variant: Int) : Function0<Unit> {
    override fun invoke() {
        val vibrator = controller.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // DEFAULT_AMPLITUDE leaves the strength to the device. value must be positive, because
        // createOneShot rejects a zero or negative duration.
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
