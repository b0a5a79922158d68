// Hands on to kotlinx.coroutines.withContext in the compiled form the callers use (block and continuation):
// instance runs the block on Dispatchers.IO.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncQueue private constructor(private val context: CoroutineContext) {
    companion object {
        @JvmField
        val instance = SyncQueue(Dispatchers.IO)
    }

    fun submit(block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(continuation)
}
