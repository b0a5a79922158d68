/*
 * Wraps a suspend call so that no Exception leaves safeApiCall. A success passes through as the
 * block's own ApiResult. Any Exception becomes an ApiError with an ErrorType and a text for the
 * screen. capture adapts plain data to this, and parseErrorResponse pulls the server's message
 * from a 4xx body.
 */
package unnamed

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.ua.selvirex.antitheft.R
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.util.reflect.typeInfo
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.serialization.Serializable

/** The account calls' error handling (safeApiCall, as AppHelper held it): each failure becomes an ErrorResult with its text. */
class ResultCatcher {
    /**
     * A single shared instance; the class holds no state.
     */
    companion object {
        @JvmField
        val shared = ResultCatcher()
    }

    /**
     * Every exception is logged, then mapped to an ApiError. The Firebase subclasses must be
     * tested before the general FirebaseException branch, or they would fall into it. Cancellation
     * and NoCredentialException map to Cancelled.
     */
    suspend fun safeApiCall(block: suspend () -> ApiResult): ApiResult {
        try {
            return block()
        } catch (e: Exception) {
            // Logged before mapping, so cancellations are recorded as well.
            ErrorLogger.instance.log(e)
            val result: ApiResult
            // Ktor raises ServerResponseException for 5xx answers; its message is shown as it is.
            if (e is ServerResponseException) {
                result = ApiError(ErrorType.Server, DynamicText(e.message.orEmpty()))
            } else if (e is FirebaseAuthUserCollisionException) {
                result = ApiError(ErrorType.Auth, ResourceText(R.string.email_already_used))
            } else if (e is FirebaseAuthInvalidCredentialsException) {
                result = ApiError(ErrorType.Auth, ResourceText(R.string.wrong_credential))
            } else if (e is FirebaseNetworkException) {
                result = ApiError(ErrorType.Network, ResourceText(R.string.no_internet_connection))
            } else if (e is FirebaseException) {
                val message = e.message
                // A FirebaseException whose message contains INVALID_LOGIN_CREDENTIALS (case
                // counts) is a wrong credential; any other becomes unknown.
                result = if (message != null && message.contains("INVALID_LOGIN_CREDENTIALS", false)) {
                    ApiError(ErrorType.Auth, ResourceText(R.string.wrong_credential))
                } else {
                    ApiError(ErrorType.Unknown, ResourceText(R.string.unknown_error))
                }
            } else if (e is GoogleIdTokenParsingException) {
                result = ApiError(ErrorType.Auth, ResourceText(R.string.unknown_error))
            } else if (e is GetCredentialCustomException) {
                result = ApiError(ErrorType.Auth, ResourceText(R.string.unknown_error))
            } else if (e !is GetCredentialCancellationException && e !is NoCredentialException) {
                // ClientRequestException is Ktor's 4xx case; its body is read for the server's own
                // message.
                result = if (e is ClientRequestException) {
                    parseErrorResponse(e)
                } else if (e !is UnknownHostException && e !is SocketTimeoutException && e !is ConnectException) {
                    ApiError(ErrorType.Unknown, ResourceText(R.string.unknown_error))
                } else {
                    ApiError(ErrorType.Network, ResourceText(R.string.no_internet_connection))
                }
            } else {
                // A cancelled credential request or no saved credential yields
                // ErrorType.Cancelled, distinct from a real failure by its type.
                result = ApiError(ErrorType.Cancelled, ResourceText(R.string.unknown_error))
            }
            return result
        }
    }

    /** Runs a body for a caller that wants its data: the data as a SuccessResult, a failure as safeApiCall tells it. */
    suspend fun capture(block: suspend () -> Any?): ApiResult = safeApiCall { SuccessResult(block()) }

    /**
     * Reads the response body as ErrorResponse and uses its message. Any failure gives the generic
     * server_error text.
     */
    suspend fun parseErrorResponse(e: ResponseException): ApiResult {
        try {
            val call = e.response.call
            val typeInfo = typeInfo<ErrorResponse>()
            // A null body fails the cast and, like a body that cannot be decoded as ErrorResponse,
            // is caught below.
            val body = call.bodyNullable(typeInfo) as ErrorResponse
            return ApiError(ErrorType.Server, DynamicText(body.message))
        } catch (ex: Exception) {
            // An unreadable error body falls back to the generic server error.
        }
        return ApiError(ErrorType.Server, ResourceText(R.string.server_error))
    }
}

/** The server's error body. */
@Serializable
data class ErrorResponse(val message: String)
