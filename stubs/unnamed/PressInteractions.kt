// Stand-in for androidx.compose.foundation.interaction under the names the decompiled code uses: a press
// (PressInteraction.Press as PressEvent), its release and cancel, and MutableInteractionSource
// (PermissionResultCallback), which hands each emitted interaction on to its collectors.
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

class PressEvent

class PressReleased(val press: PressEvent)

class PressCancelled(val press: PressEvent)

class PermissionResultCallback {
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    suspend fun emit(interaction: Any) = interactions.emit(interaction)
}
