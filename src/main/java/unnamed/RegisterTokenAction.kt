/*
 * Runs as a suspend block and pulls PreferencesRepository and SystemApiClient from Koin on each
 * run.
 */
package unnamed

import android.app.Service
import com.ua.selvirex.antitheft.models.api.SaveFcmTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import timber.log.Timber
import org.koin.core.component.KoinComponent

/**
 * A new FCM token (FcmListenerService.onNewToken): it is stored, and sent to the server when a user is signed in; the last sent
 * token is then stored too.
 */
class RegisterTokenAction(
    val service: Service,
    val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") index: Int,
) : suspend (CoroutineScope) -> Unit, KoinComponent {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = get<PreferencesRepository>()
        preferences.saveFcmToken(token)
        // An empty auth token means no signed-in user, so the token is only kept locally.
        if (preferences.getAuthToken().isEmpty()) return
        try {
            // If the call throws, the error is logged and the last-sent token stays as it was, so
            // the two stored tokens then differ.
            get<SystemApiClient>().saveDeviceFcmToken(SaveFcmTokenRequest(token))
            preferences.saveLastSentFcmToken(token)
        } catch (e: Exception) {
            Timber.e(e, "saveDeviceFcmToken")
        }
    }
}
