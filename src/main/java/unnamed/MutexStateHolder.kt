package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class MutexStateHolder {
    val stateFlow: i04 = hd6.h0(null)
    val mutex: ql3 = ql3()

    /**
     * Publishes the request and waits until it is answered, one request at a time.
     */
    suspend fun runExclusive(action: z95): Any? {
        // The lock is held until the continuation is resumed. The state is cleared before
        // unlocking, so the next caller never sees a stale request.
        mutex.k()
        try {
            try {
                return suspendCancellableCoroutine<Any?> { continuation ->
                    stateFlow.value = y95(action, continuation)
                }
            } finally {
                stateFlow.value = null
            }
        } finally {
            mutex.c(null)
        }
    }
}
