// kotlinx.coroutines' withContextUndispatched under its obfuscated name (cj2.P), which ScanFlowCollector's kind 7 (an
// emit into another context) calls: runs the block at once in newContext with its thread-context elements installed,
// and restores them when the block returns or suspends.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object cj2 {
    suspend fun <V> P(newContext: CoroutineContext, value: V, countOrElement: Any?, block: suspend (V) -> Unit): Any? =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val oldState = kq5.updateThreadContext(newContext, countOrElement)
            try {
                block.startCoroutineUninterceptedOrReturn(value, Continuation(newContext) { uCont.resumeWith(it) })
            } finally {
                kq5.restoreThreadContext(newContext, oldState)
            }
        }
}
