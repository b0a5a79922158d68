/*
 * Holds what a user session leans on: fetching this install's push token, wiping the stored
 * session on sign-out, storing the first sync, and the ApiResult that account calls return, where
 * an ErrorResult pairs an ErrorType with a UiText to show.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import com.ua.selvirex.antitheft.models.api.SyncResponse
import com.ua.selvirex.antitheft.workers.insertSynced
import kotlinx.coroutines.tasks.await

/** The app's server client as the session calls it. */
class AuthApiClient(val client: SystemApiClient)

/** This install's push token. */
class TokenProvider(private val messaging: FirebaseMessaging) {
    /**
     * Suspends until the token task completes; a failed task makes await throw, so the caller
     * receives the exception.
     */
    suspend fun fetchToken(): String = messaging.token.await()
}

/** Ends the signed-in state on sign-out: the stored auth token is cleared, so the server client sends none, and the
 * stored user, so the settings show no account. */
class SessionClearer(private val preferences: PreferencesRepository) {
    suspend fun clear() {
        // An empty token is written rather than the key removed; LocationFetchTask's isNullOrEmpty
        // check treats both as signed out.
        preferences.saveAuthToken("")
        preferences.clearUser()
    }
}

/** The offer id keys its stored end time. */
typealias oz3<A, B> = Pair<A, B>

val <A, B> Pair<A, B>.a: A
    get() = first

object Offers {
    /**
     * The second value is typed Nothing?, so it is always null and only the id is carried.
     */
    val TIMED_OFFER: oz3<String, Nothing?> = oz3("timed_offer", null)
}

/** The palette a new device's colour is drawn from, packed as Compose packs an sRGB colour. */
val DeviceColor1 = 0xFFF44336L shl 32
val DeviceColor2 = 0xFFE91E63L shl 32
val DeviceColor3 = 0xFF9C27B0L shl 32
val DeviceColor4 = 0xFF673AB7L shl 32
val DeviceColor5 = 0xFF3F51B5L shl 32
val DeviceColor6 = 0xFF2196F3L shl 32
val DeviceColor7 = 0xFF03A9F4L shl 32
val DeviceColor8 = 0xFF00BCD4L shl 32
val DeviceColor9 = 0xFF009688L shl 32
val DeviceColor10 = 0xFF4CAF50L shl 32
val DeviceColor11 = 0xFF8BC34AL shl 32
val DeviceColor12 = 0xFFCDDC39L shl 32
val DeviceColor13 = 0xFFFFC107L shl 32
val DeviceColor14 = 0xFFFF9800L shl 32
val DeviceColor15 = 0xFFFF5722L shl 32
val DeviceColor16 = 0xFF795548L shl 32

/** The login's first sync, stored in one transaction: the server's rows, marked synced. */
class FirstSyncTransaction(
    private val response: SyncResponse,
    private val owner: UserSessionManager,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The whole response goes to insertSynced in one call; a failure can only surface as an
        // exception, since nothing is returned.
        owner.database.insertSynced(response)
    }
}

/** A text to show: a string resource (ResourceText) or a text as the server gave it. */
interface UiText

data class DynamicText(val text: String) : UiText

/** The outcome of an account call: its data, or the kind of failure and the text to show. */
sealed class ApiResult

data class SuccessResult(val data: Any?) : ApiResult()

data class ErrorResult(val type: ErrorType, val message: UiText) : ApiResult()

typealias ApiError = ErrorResult

enum class ErrorType { Unknown, Network, Auth, Server, Cancelled }
