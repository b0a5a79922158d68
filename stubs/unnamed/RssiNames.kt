// kotlinx.coroutines' ProducerScope (callbackFlow's scope) and its isActive, and Kotlin's compiled string template, under the names RssiCallback gives them; each hands on to the real one.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

/** A callbackFlow's ProducerScope; onEvent is its trySend. */
class StateListener(scope: ProducerScope<Any?>) : ProducerScope<Any?> by scope {
    fun onEvent(event: Any?) {
        trySend(event)
    }
}

object ResultUtils {
    /** CoroutineScope.isActive. */
    @JvmStatic
    fun isAttached(scope: CoroutineScope): Boolean = scope.isActive
}

object Messages {
    /** The template "$prefix$value$suffix". */
    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
