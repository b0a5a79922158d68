/*
 * Success and Error cover a device operation's outcome; Error takes any enum as its cause, as
 * UseCaseError and RequestError are, together with a resource-backed text.
 */
package unnamed

import androidx.annotation.StringRes

/** The outcome of a device use case: Success with its data, or Error with its cause and the text to show. */
sealed class UseCaseResult<out T> {
    data class Success<T>(val data: T) : UseCaseResult<T>()
    /**
     * Extending UseCaseResult<Nothing> lets one Error fit a result of any T, since T is declared
     * out.
     */
    data class Error(val error: Enum<*>, val message: ResourceText) : UseCaseResult<Nothing>()
}

enum class UseCaseError { DEVICE_NOT_FOUND_ERROR, GOOGLE_SERVICES_ERROR }

enum class RequestError { GET_LOCATION_ERROR, UNKNOWN_ERROR }

/** A text given by its string resource. */
data class ResourceText(@StringRes val resId: Int) : UiText

/** A device as the device screen shows it. */
data class DeviceDetails(
    val id: String,
    val osVersion: String,
    val name: String,
    val color: Int,
    val isCurrentDevice: Boolean,
    val lastUpdate: String
)
