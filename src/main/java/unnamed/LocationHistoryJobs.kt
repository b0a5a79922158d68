// The jobs LocationHistoryViewModel launches in its scope (the map screen's, in no file, are written from their callers).
package unnamed

import kotlinx.coroutines.CoroutineScope

/** This phone's tracking switch on the Global search tab: on takes a fix and turns tracking on, off turns it off; a refusal is shown as its text. */
class TrackingSwitchJob(private val viewModel: LocationHistoryViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sync = viewModel.deviceLocationSync
        val result = if (enabled) sync.enableLocationTracking() else sync.disableDevice()
        if (result is UseCaseResult.Error) viewModel.requestChannel.post(ShowToast(result.message))
    }
}
