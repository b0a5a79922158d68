// A broadcast's work after goAsync: the event job runs on the receiver's scope, a watchdog ends the broadcast
// if the job outlives the time Android gives a receiver.
package unnamed

import android.content.BroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/** After 9 s the broadcast is finished, unless the event job finished it first. */
suspend fun retryEventJob(canceled: AtomicBoolean, pendingResult: BroadcastReceiver.PendingResult) {
    // When runEventJob cancels this watchdog during the delay, the delay throws and finish is
    // skipped.
    delay(9000L)
    // canceled is shared with runEventJob. Only the side that wins this compareAndSet calls
    // finish, so the broadcast is finished exactly once.
    if (canceled.compareAndSet(false, true)) {
        pendingResult.finish()
    }
}

/** Runs the job, then finishes the broadcast once, stops the watchdog and cancels the scope; errors are logged. */
suspend fun runEventJob(
    job: suspend () -> Unit,
    receiver: BroadcastReceiver,
    canceled: AtomicBoolean,
    pendingResult: BroadcastReceiver.PendingResult,
    watchdogJob: Job,
    scope: CoroutineScope,
) {
    try {
        job()
    } catch (e: Exception) {
        Tracker.logWithMessage(e, receiver.javaClass.simpleName)
    } finally {
        if (canceled.compareAndSet(false, true)) {
            pendingResult.finish()
        }
        // By this point the flag is already set, so a watchdog left running could no longer finish
        // anything. Cancelling it just stops it from waiting out the delay.
        watchdogJob.cancel()
        scope.cancel()
    }
}
