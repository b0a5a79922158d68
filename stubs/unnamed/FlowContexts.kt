// kotlinx.coroutines' withContextUndispatched, which ScanFlowCollector's kind 7 (an emit into another context) calls:
// runs the block at once in newContext with its thread-context elements installed, and restores them when the block
// returns or suspends.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object FlowContexts {
    suspend fun <V> withContextUndispatched(newContext: CoroutineContext, value: V, countOrElement: Any?, block: suspend (V) -> Unit): Any? =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val oldState = ThreadContexts.updateThreadContext(newContext, countOrElement)
            try {
                block.startCoroutineUninterceptedOrReturn(value, Continuation(newContext) { uCont.resumeWith(it) })
            } finally {
                ThreadContexts.restoreThreadContext(newContext, oldState)
            }
        }
}
