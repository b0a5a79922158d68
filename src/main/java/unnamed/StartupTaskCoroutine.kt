/*
 * Runs one startup step on the controller's host: variant 0 loads, any other variant syncs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StartupTaskCoroutine(private val variant: Int, private val controller: StartupCoordinator) {
    suspend fun runStartupTask(scope: CoroutineScope) {
        when (variant) {
            0 -> controller.host.startupLoader.load()
            else -> controller.host.startupSyncer.sync()
        }
    }
}
