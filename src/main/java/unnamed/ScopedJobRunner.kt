/*
 * Runs a bring-into-view scroll animation on a node while marking the node as animating. It then
 * settles the node's queued requests, whichever way the scroll ends.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class ScopedJobRunner(private val owner: NodeClient, private val monitor: ScrollAnimationState, private val callbacks: ScrollIntoViewSpec, private val timeoutMillis: Long) {
    suspend fun runScoped(scope: CoroutineScope) {
        val node = owner
        val requests = node.requests
        var e: CancellationException? = null
        val animationJob = scope.coroutineContext.job
        try {
            node.isAnimating = true
            node.scrollable.scroll(MutationPriority.Default) {
                node.animateIntoView(monitor, callbacks, timeoutMillis, animationJob)
            }
            requests.resumeAll()
        } catch (caught: CancellationException) {
            // Kept so the finally block can pass the cancellation cause to the remaining requests;
            // other exceptions leave it null.
            e = caught
            throw caught
        } finally {
            node.isAnimating = false
            requests.cancelAll(e)
            node.trackingFocus = false
        }
    }
}
