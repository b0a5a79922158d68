// The jobs LocationHistoryViewModel launches in its scope; the map screen's (onEvent) are written from their callers.
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.enums.MapPinStyle
import com.ua.selvirex.antitheft.models.GlobalSearchSettings
import com.ua.selvirex.antitheft.models.UserSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/** This phone's tracking switch on the Global search tab: on takes a fix and turns tracking on, off turns it off; a refusal is shown as its text. */
class TrackingSwitchJob(private val viewModel: LocationHistoryViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sync = viewModel.deviceLocationSync
        // On builds a fix and turns tracking on; off disables the device. Only an Error result
        // posts anything, as a toast of its message.
        val result = if (enabled) sync.enableLocationTracking() else sync.disableDevice()
        if (result is UseCaseResult.Error) viewModel.requestChannel.post(ShowToast(result.message))
    }
}

/** LoadErrorEvent (kind 1): its text is shown. */
class ConnectEventJob(private val event: UiEvent, private val viewModel: LocationHistoryViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The event must be a LoadErrorEvent, otherwise the cast throws.
        viewModel.requestChannel.post(ShowToast((event as LoadErrorEvent).message))
    }
}

/** 0: ShareLinkEventWrapper, its link shared (the share intent, for the screen to start); 1: RetryEvent, this phone's tracking turned on again. */
class LocationHistoryEventJob(private val viewModel: LocationHistoryViewModel, private val event: UiEvent, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 1 reuses the tracking switch job with enabled set to true; every other kind is
        // handled as a share.
        if (kind == 1) return TrackingSwitchJob(viewModel, true)(scope)
        val link = event as ShareLinkEventWrapper
        // A plain-text send intent with the title as subject and the text as body. It travels as a
        // LaunchIntentEvent, which globalSearchRequests passes through unchanged to be started.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, link.title).putExtra(Intent.EXTRA_TEXT, link.text)
        viewModel.requestChannel.post(LaunchIntentEvent(intent))
    }
}

/** SelectMapEvent (kind 4): the map's other pin style is stored with the global search settings. */
class LocationHistoryLambda(private val viewModel: LocationHistoryViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state must be a MapUiState when this runs.
        val shown = (viewModel.uiState.value as MapUiState).settings.mapPinStyle
        // Picks the first pin style that differs from the one shown. With two styles this toggles:
        // if the first is shown, the second is stored.
        val settings = UserSettings(GlobalSearchSettings(MapPinStyle.entries.first { it != shown }))
        // The settings go through JSON and are imported by the user repository.
        viewModel.repository.userRepository.importFromJson(Json.encodeToString(settings))
    }
}

/**
 * The Global search tab's requests from its view model, for SettingsScreens.handleEvents to start: SharePromptAction
 * is answered with this app's link (ShareLinkEventWrapper, as the Settings tab's share entry words it), FindPhoneAction
 * is the find-an-iPhone page.
 */
fun globalSearchRequests(viewModel: LocationHistoryViewModel, context: Context): Flow<Any?> = viewModel.requestFlow.map { request ->
    when (request) {
        SharePromptAction -> {
            // The app name is formatted into share_subject; the text is share_text followed by an
            // address built from this package's name.
            val title = context.getString(R.string.share_subject, context.getString(R.string.app_name))
            viewModel.onEvent(ShareLinkEventWrapper(title, context.getString(R.string.share_text) + " \nhttps://play.google.com/store/apps/details?id=" + context.packageName))
            // The prompt itself maps to null. Its answer travels as a new event through onEvent.
            null
        }
        // Becomes an ACTION_VIEW intent for a fixed page.
        FindPhoneAction -> LaunchIntentEvent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.icloud.com/find")))
        else -> request
    }
}
