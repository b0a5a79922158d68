/*
 * Pieces of the password form. The state lives in a MutableStateFlow on the view model and is read
 * as a plain StateFlow through SyncDeferred; the screen sends PasswordEvent values. Two suspend
 * blocks take a CoroutineScope. InitialStateLoader may switch enabled off once the signed-in user
 * is known. SubmitPasswordAction reads that same flag when building the request, so which of them
 * runs first decides whether the current password is sent.
 */
package unnamed

import android.app.Activity
import com.ua.selvirex.antitheft.models.User
import com.ua.selvirex.antitheft.models.api.ChangePasswordRequest
import com.ua.selvirex.antitheft.models.api.ChangePasswordResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/** The form's state as the screen reads it. */
class SyncDeferred<T>(state: MutableStateFlow<T>) : StateFlow<T> by state

/**
 * The password form: the current password (enabled only for an account that has one), the new
 * one, their errors, their visibility and the error shown when both are equal.
 */
data class PasswordSetupState(
    @JvmField val enabled: Boolean,
    @JvmField val password: String,
    @JvmField val confirmPassword: String,
    @JvmField val passwordError: ValueFormat?,
    @JvmField val confirmError: ValueFormat?,
    @JvmField val passwordVisible: Boolean,
    @JvmField val confirmVisible: Boolean,
    @JvmField val equalityError: ValueFormat?,
) {
    /**
     * Example: mask 254 sets every bit but 1, so only enabled takes the argument and all other
     * fields come from state. A clear bit on password or confirmPassword takes the argument with
     * !!, so a null there throws.
     */
    companion object {
        /** The compiled copy with its default mask: a set bit keeps that field's value. */
        @JvmStatic
        fun copy(
            state: PasswordSetupState, enabled: Boolean, password: String?, confirmPassword: String?,
            passwordError: ValueFormat?, confirmError: ValueFormat?, passwordVisible: Boolean,
            confirmVisible: Boolean, equalityError: ValueFormat?, mask: Int,
        ) = PasswordSetupState(
            if (mask and 1 != 0) state.enabled else enabled,
            if (mask and 2 != 0) state.password else password!!,
            if (mask and 4 != 0) state.confirmPassword else confirmPassword!!,
            if (mask and 8 != 0) state.passwordError else passwordError,
            if (mask and 16 != 0) state.confirmError else confirmError,
            if (mask and 32 != 0) state.passwordVisible else passwordVisible,
            if (mask and 64 != 0) state.confirmVisible else confirmVisible,
            if (mask and 128 != 0) state.equalityError else equalityError,
        )
    }
}

sealed interface PasswordEvent

object ToggleFirstPassword : PasswordEvent

object ToggleConfirmPassword : PasswordEvent

data class PasswordChanged(@JvmField val password: String) : PasswordEvent

/** The second field's new text. */
data class ErrorChanged(@JvmField val error: String) : PasswordEvent

data class SubmitClicked(@JvmField val activity: Activity) : PasswordEvent

/**
 * isValid("abcde") is false and isValid("abcdef") is true; only length is checked, so six spaces
 * also pass.
 */
object Results {
    /** A password is accepted from 6 characters on, Firebase Auth's shortest. */
    @JvmStatic
    fun isValid(password: String): Boolean = password.length >= 6
}

/**
 * Variant 1 (io dispatcher) turns the current-password field off for an account without a
 * password; variant 0's work is not in the code.
 */
class InitialStateLoader(
    private val model: PasswordSetupViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only variant 1 does any work; every other value returns at once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant != 1) return
        // Missing user JSON returns with the form unchanged. ignoreUnknownKeys lets stored fields
        // that User does not declare be skipped instead of failing the decode.
        val user = model.sessionManager.userRepository.getUserJson()
            ?.let { Json { ignoreUnknownKeys = true }.decodeFromString(User.serializer(), it) } ?: return
        if (!user.hasPassword) {
            // Compare-and-set loop: if another update lands between the read and the set, the set
            // fails and the state is reread, so that update is kept. With mask 254 only enabled is
            // replaced, by false. The null arguments are never read because bits 2 and 4 are set.
            do {
                val old = model.state.value as PasswordSetupState
            } while (!model.state.compareAndSet(old, PasswordSetupState.copy(old, false, null, null, null, null, false, false, null, 254)))
        }
    }
}

/**
 * Sends the change to the server (the current password only while its field is enabled), hands the
 * outcome to the screen as an event, then offers the new password to the credential store.
 */
class SubmitPasswordAction(
    private val model: PasswordSetupViewModel,
    private val password: String,
    private val confirmPassword: String,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = model.sessionManager
        // Read once before the call, so a change that lands while the request is in flight does
        // not alter what is sent.
        val enabled = (model.state.value as PasswordSetupState).enabled
        val result = ResultCatcher.shared.safeApiCall {
            // When the field is disabled the old password goes as null, leaving only the new one,
            // confirmPassword.
            val request = ChangePasswordRequest(if (enabled) password else null, confirmPassword)
            SuccessResult(session.apiClient.client.changePassword(request))
        }
        // The screen gets every result, success or ApiError, before any credential save.
        model.events.send(result)
        // Only a success whose data is a ChangePasswordResponse goes on; an error or other data
        // ends here.
        val response = (result as? SuccessResult)?.data as? ChangePasswordResponse ?: return
        // Stores the new password under the email the server returned.
        session.credentialFetcher.savePassword(activity, response.email, confirmPassword)
    }
}
