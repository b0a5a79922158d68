/*
 * Coroutine body that shows a progress indicator with a message and holds it for durationMs. It
 * then advances the indicator in 100 ms ticks spread over delayMs, waits out what remains of
 * totalDurationMs, and calls controller.f. create and invoke build a fresh instance for each call.
 * invokeSuspend is a state machine in label; its locals are copied to fields before each
 * suspension and read back on resume. f runs both on normal completion and when a throwable
 * escapes.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class TimedProgressLambda : ij5, Function2<Any?, Any?, Any?> {
    val controller: ce3
    val message: String
    val startFraction: Float?
    val durationMs: Long
    val delayMs: Long
    val totalDurationMs: Long
    var ticks: Int = 0
    var counter: Int = 0
    var tickIndex: Int = 0
    var startProgress: Float = 0.0f
    var remainingProgress: Float = 0.0f
    var step: Float = 0.0f
    var indicator: ip1? = null
    /**
     * 0 at the start, 1 after the initial wait, 2 after a tick and 3 after the final wait; any
     * other value reports an error and returns null.
     */
    var label: Int = 0

    constructor(
        controller: ce3,
        message: String,
        startFraction: Float?,
        durationMs: Long,
        delayMs: Long,
        totalDurationMs: Long,
        pu: Continuation
    ) : super(2, pu) {
        this.controller = controller
        this.message = message
        this.startFraction = startFraction
        this.durationMs = durationMs
        this.delayMs = delayMs
        this.totalDurationMs = totalDurationMs
    }

    override fun create(value: Any?, completion: Continuation): Continuation {
        return TimedProgressLambda(controller, message, startFraction, durationMs, delayMs, totalDurationMs, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation) as TimedProgressLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val delay = this.delayMs
        val duration = this.durationMs
        val fractionStart = this.startFraction
        val progressController = this.controller
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        if (state < 0 || state > 3) {
            xj1.n("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (state == 0) {
            bk.j0(o)
        }

        try {
            if (state != 0) {
                bk.j0(o)
            }
            // State 3 has nothing left to do and goes straight to calling f.
            if (state != 3) {
                var ticks = 0
                var counter = 0
                var index = 0
                var startProgress = 0.0f
                var remaining = 0.0f
                var step = 0.0f
                var indicator: ip1? = null
                if (state == 2) {
                    // Resumed after a tick: continue with the next one.
                    ticks = this.ticks
                    counter = this.counter
                    startProgress = this.startProgress
                    remaining = this.remainingProgress
                    step = this.step
                    indicator = this.indicator
                    index = this.tickIndex + 1
                } else {
                    if (state == 0) {
                        // The message is shown only on the first run; resuming from state 1 skips
                        // straight to the tick setup.
                        progressController.e(progressController.a(), message, fractionStart, true, null)
                        if (duration > 0L) {
                            this.label = 1
                            if (am0.u(duration, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    if (delay > 0L) {
                        // There is at least one tick, and one per full 100 ms of delay: a delay of
                        // 1000 gives 10 ticks and 50 gives 1. For example, startFraction 0.3 over
                        // an a().c of 1.0 gives startProgress 0.3, remaining 0.7 and step 0.07.
                        // startFraction must be non-null whenever delayMs is positive.
                        ticks = maxOf(1, (delay / 100L).toInt())
                        startProgress = (fractionStart!! / progressController.a().c).coerceIn(0.0f, 1.0f)
                        remaining = 1.0f - startProgress
                        step = if (ticks > 0) remaining / ticks else remaining
                        indicator = progressController.h
                    }
                }

                // When controller.h is null or delayMs is not positive, the ticks are skipped but
                // the remainder wait still runs.
                if (indicator != null) {
                    while (index < ticks) {
                        indicator.D()
                        // Each tick adds step to the indicator's current W, clamped to 0..1, so
                        // the increments build on whatever value it already had.
                        indicator.x((indicator.W + step).coerceIn(0.0f, 1.0f))
                        // The loop state is saved before each 100 ms wait so that state 2 can
                        // resume at the next index.
                        this.indicator = indicator
                        this.ticks = ticks
                        this.startProgress = startProgress
                        this.remainingProgress = remaining
                        this.step = step
                        this.counter = counter
                        this.tickIndex = index
                        this.label = 2
                        if (am0.u(100L, this) === suspended) {
                            return suspended
                        }
                        index++
                    }
                }

                // For example, a total of 3000 with a duration of 500 and a delay of 1000 leaves a
                // final wait of 1500 ms; a zero or negative remainder skips the wait.
                val remainder = this.totalDurationMs - duration - delay
                if (remainder > 0L) {
                    this.indicator = null
                    this.label = 3
                    if (am0.u(remainder, this) === suspended) {
                        return suspended
                    }
                }
            }
        } catch (t: Throwable) {
            progressController.f()
            throw t
        }

        progressController.f()
        return Unit
    }
}
