/*
 * Models where the map camera should move and which state the map screen is in. Callers switch
 * over the sealed CameraTarget to choose between a point, bounds to fit, or the default view.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** Where the map camera goes: a point, bounds to fit, or the default view (MapDefaults). */
sealed interface CameraTarget

/**
 * Because this is a data class, time is part of equality: two targets at the same point with
 * different times are different values, and animate chooses an animated move.
 */
data class PointCameraTarget(@JvmField val latLng: LatLng, @JvmField val time: Long, @JvmField val animate: Boolean) : CameraTarget

data class BoundsCameraTarget(@JvmField val bounds: LatLngBounds) : CameraTarget

object MapDefaults : CameraTarget

/** A state of the map screen: NoSelectionState, IdleState or MapUiState. */
interface UiState

/** The map screen before the devices are known. */
object NoSelectionState : UiState

/** The map screen while nothing is selected for showing. */
object IdleState : UiState
