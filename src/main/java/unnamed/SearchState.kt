/*
 * Gives a device's search three shapes under SearchState: the Idle object, the enum's single
 * DISTANCE value, and a stopped state that may carry a SearchReason.
 */
package unnamed

/**
 * A tracked device's search state: Idle, searching by signal (DISTANCE), or stopped for a reason
 * that the help text explains.
 */
sealed interface SearchState {
    object Idle : SearchState
}

enum class DeviceStateInput : SearchState { DISTANCE }

/**
 * The reason is nullable, so a stopped state can carry none.
 */
data class DeviceStateWithReason(val reason: SearchReason?) : SearchState

/** Why a search shows no distance. */
sealed interface SearchReason

object ConnectionWeakening : SearchReason

object NoResults : SearchReason

object BluetoothNotResponding : SearchReason

/**
 * A plain class, so each instance equals only itself, unlike the object reasons.
 */
class SearchReasonWeak : SearchReason

/** A search state's help text, and whether its command is shown with it. */
data class SearchStateHolder(val text: ValueFormat, val showCommand: Boolean)

/** An approximate distance and its unit (" m" or "ft"). */
data class DistanceValue(val amount: Double, val unit: String)
