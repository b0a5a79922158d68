/*
 * get() returns the same scope to every caller; its SupervisorJob keeps one failing child from
 * cancelling the others, and its work runs on Dispatchers.Default.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application-wide coroutine scope: work launched in it outlives the service or screen that
 * started it.
 */
class AppScope {
    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        @JvmStatic
        fun get(): CoroutineScope = scope
    }
}
