/*
 * Implements a two-argument suspend lambda as an explicit state machine, with kind fixed by the
 * constructor choosing one of two loops that share one SessionStore. Kind 1 runs while its scope
 * passes i11.x and receives events from the store's event channel. On a SessionStarted event it
 * calls startSession and runs a kind-0 instance through runUpdates. It then calls endSession or
 * finishSession depending on whether the shared holder ends as SessionEnded or SessionFailed. Kind
 * 0 invokes its callback with SessionActive values and writes each received event into that
 * holder. label, arg and savedRef carry locals across suspensions.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SessionFlowCollector : ij5, Function2<Any?, Any?, Any?> {
    /**
     * Holder kept across a suspension: the polled holder in kind 0, and the holder of the current
     * round in kind 1. It is cleared before endSession and finishSession.
     */
    @JvmField
    var savedRef: ei4? = null

    /**
     * Resume point. invokeSuspend maps it back to a step, and a value it does not recognise ends
     * in ErrorReporter.fail.
     */
    @JvmField
    var label = 0

    /**
     * The lambda's argument: a j12 callback in kind 0, a CoroutineScope in kind 1. It is rewritten
     * before each suspension so the same value is restored on resume.
     */
    @JvmField
    var arg: Any? = null

    @JvmField
    val kind: Int

    /**
     * In kind 0, the holder whose a field is polled and overwritten. In kind 1, the holder of the
     * event being received; it is set to null before startSession.
     */
    @JvmField
    var collector: ei4? = null

    @JvmField
    val session: SessionStore

    /**
     * Kind 0 constructor. collector must be non-null before invokeSuspend runs, since the loop
     * dereferences it with !!.
     */
    constructor(collector: ei4?, session: SessionStore, completion: Continuation?) : super(2, completion) {
        kind = 0
        this.collector = collector
        this.session = session
    }

    /**
     * Each call builds a fresh instance with the same kind and constructor values and stores value
     * as arg, leaving this instance unchanged.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        when (kind) {
            0 -> {
                val lambda = SessionFlowCollector(collector, session, completion)
                lambda.arg = value
                return lambda
            }

            else -> {
                val lambda = SessionFlowCollector(session, completion)
                lambda.arg = value
                return lambda
            }
        }
    }

    /**
     * Casts p1 to the type its kind expects and p2 to Continuation, so a mismatched argument
     * throws ClassCastException before the body starts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> (create(p1 as j12, p2 as Continuation) as SessionFlowCollector).invokeSuspend(unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation) as SessionFlowCollector).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // Forwards active sessions to the callback until the session ends or fails.
                val ref = collector
                // Label 1 means it resumed after c80.H, so the received value is used as the next
                // event instead of reading the holder first.
                val state = label
                var targetRef: ei4? = null
                val callback: j12
                var resumed: Boolean
                if (state != 0) {
                    if (state != 1) {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    targetRef = savedRef
                    callback = arg as j12
                    bk.j0(value)
                    resumed = true
                } else {
                    bk.j0(value)
                    callback = arg as j12
                    resumed = false
                }
                while (true) {
                    val event: SessionEvent?
                    if (resumed) {
                        event = value as SessionEvent?
                    } else {
                        // SessionEnded or SessionFailed in the holder ends the loop, and the
                        // lambda returns Unit. A SessionActive is passed to the callback on every
                        // pass where it is still present.
                        val current = ref!!.a
                        if (current is SessionEnded || current is SessionFailed) {
                            break
                        }
                        val active: SessionActive? = if (current is SessionActive) current else null
                        if (active != null) {
                            callback.invoke(active)
                        }
                        val channel = session.eventChannel
                        // callback, ref and label 1 are saved before c80.H, because a suspended
                        // result returns control and the later resume re-enters through the label
                        // 1 branch.
                        if (channel != null) {
                            arg = callback
                            savedRef = ref
                            label = 1
                            value = c80.H(channel, this)
                            if (value === suspended) {
                                outcome = suspended
                                break
                            }
                            // When c80.H returns a value at once, it is handled on the next pass
                            // exactly as a resumed value would be.
                            targetRef = ref
                            resumed = true
                            continue
                        }
                        targetRef = ref
                        event = null
                    }
                    // The event replaces the holder's value, so the next pass sees it; a
                    // SessionEnded written here stops the loop on the following pass.
                    targetRef!!.a = event
                    resumed = false
                }
                return outcome
            }

            else -> {
                var cancelledScope: CoroutineScope? = null
                var scope: CoroutineScope? = null
                var startedRef: ei4? = null
                var startedScope: CoroutineScope? = null
                var ref: ei4? = null
                var currentRef: ei4? = null
                // step picks the next block of the loop: 3 waits for an event, 4 handles a
                // received event and 5 runs the updates. Step 1 inspects their outcome, 2 and 6
                // finish after a cancellation, and 0 returns to waiting.
                var step: Int
                // Restores the local state saved before the last suspension.
                when (label) {
                    0 -> {
                        bk.j0(value)
                        scope = arg as CoroutineScope?
                        step = 3
                    }

                    1 -> {
                        ref = collector
                        currentRef = savedRef
                        scope = arg as CoroutineScope?
                        bk.j0(value)
                        step = 4
                    }

                    2 -> {
                        startedRef = savedRef
                        startedScope = arg as CoroutineScope?
                        bk.j0(value)
                        step = 5
                    }

                    // Label 3 resumes after runUpdates. A CancellationException raised by bk.j0 on
                    // the resumed value goes to step 2, which finishes the session.
                    3 -> {
                        startedRef = savedRef
                        startedScope = arg as CoroutineScope?
                        step = try {
                            bk.j0(value)
                            1
                        } catch (ex: CancellationException) {
                            2
                        }
                    }

                    // Labels 4 and 5 resume after endSession or finishSession and go back to
                    // waiting. If bk.j0 raises CancellationException, finishSession runs again
                    // through step 6.
                    4 -> {
                        cancelledScope = arg as CoroutineScope?
                        step = try {
                            bk.j0(value)
                            0
                        } catch (ex: CancellationException) {
                            6
                        }
                    }

                    5 -> {
                        cancelledScope = arg as CoroutineScope?
                        step = try {
                            bk.j0(value)
                            0
                        } catch (ex: CancellationException) {
                            6
                        }
                    }

                    // Label 6 resumes after the cancellation path's finishSession and goes back to
                    // waiting.
                    6 -> {
                        cancelledScope = arg as CoroutineScope?
                        bk.j0(value)
                        step = 0
                    }

                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                loop@ while (true) {
                    var event: SessionEvent? = null
                    when (step) {
                        0 -> {
                            // Waiting continues with the scope saved before the end or finish
                            // call.
                            scope = cancelledScope
                            step = 3
                            continue@loop
                        }

                        1 -> {
                            scope = startedScope
                            try {
                                // The holder, last written by the kind-0 instance, decides the
                                // ending. SessionEnded is passed to endSession and SessionFailed
                                // leads to finishSession. Any other value goes straight back to
                                // waiting without either call.
                                val current = startedRef!!.a
                                if (current is SessionEnded) {
                                    arg = scope
                                    savedRef = null
                                    label = 4
                                    if (SessionStore.endSession(session, current, this) === suspended) {
                                        break@loop
                                    }
                                    step = 3
                                    continue@loop
                                }
                                if (current is SessionFailed) {
                                    arg = scope
                                    savedRef = null
                                    label = 5
                                    if (SessionStore.finishSession(session, this) === suspended) {
                                        break@loop
                                    }
                                    step = 3
                                    continue@loop
                                }
                                step = 3
                                continue@loop
                            } catch (ex: CancellationException) {
                                // A CancellationException here also routes to step 6, so
                                // finishSession still runs.
                                cancelledScope = scope
                                step = 6
                                continue@loop
                            }
                        }

                        2 -> {
                            cancelledScope = startedScope
                            step = 6
                            continue@loop
                        }

                        3 -> {
                            // i11.x(scope) gates every round; once it returns false the lambda
                            // completes with Unit.
                            if (i11.x(scope)) {
                                // Each round gets a new holder, which becomes both savedRef and
                                // collector before the receive suspends.
                                ref = ei4()
                                val channel = session.eventChannel
                                if (channel != null) {
                                    arg = scope
                                    savedRef = ref
                                    collector = ref
                                    label = 1
                                    value = c80.H(channel, this)
                                    if (value === suspended) {
                                        break@loop
                                    }
                                    currentRef = ref
                                    step = 4
                                    continue@loop
                                }
                                currentRef = ref
                                event = null
                            } else {
                                return outcome
                            }
                        }

                        // Step 4: the value delivered by c80.H is the event for this round.
                        4 -> event = value as SessionEvent?

                        5 -> {
                            try {
                                // The kind-0 instance shares startedRef, so what it writes there
                                // is what step 1 inspects after runUpdates returns.
                                val updates = SessionFlowCollector(startedRef, session, null)
                                arg = startedScope
                                savedRef = startedRef
                                label = 3
                                if (session.runUpdates(updates, this) === suspended) {
                                    break@loop
                                }
                                step = 1
                                continue@loop
                            } catch (ex: CancellationException) {
                                step = 2
                                continue@loop
                            }
                        }

                        else -> {
                            // Step 6 handles cancellation during or after the updates:
                            // finishSession is called before waiting resumes.
                            arg = cancelledScope
                            savedRef = null
                            label = 6
                            if (SessionStore.finishSession(session, this) === suspended) {
                                break@loop
                            }
                            step = 0
                            continue@loop
                        }
                    }
                    // The event goes into this round's holder. Only a SessionStarted leads to
                    // startSession; any other event, or null, starts a new round.
                    ref!!.a = event
                    val current = currentRef!!.a
                    if (current !is SessionStarted) {
                        step = 3
                        continue@loop
                    }
                    arg = scope
                    savedRef = currentRef
                    // collector is cleared before startSession, while savedRef keeps the holder
                    // for the label 2 resume.
                    collector = null
                    label = 2
                    if (SessionStore.startSession(session, current, this) === suspended) {
                        break@loop
                    }
                    startedRef = currentRef
                    startedScope = scope
                    step = 5
                }
                // Reached only by break@loop after a callee returned COROUTINE_SUSPENDED, so the
                // caller learns that the lambda suspended.
                outcome = suspended
                return outcome
            }
        }
    }

    /**
     * Kind 1 constructor. collector starts null and is set anew each round.
     */
    constructor(session: SessionStore, completion: Continuation?) : super(2, completion) {
        kind = 1
        this.session = session
    }
}
