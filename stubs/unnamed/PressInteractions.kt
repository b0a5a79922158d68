// Stand-in for androidx.compose.foundation.interaction under the names the decompiled code uses: a press
// (PressInteraction.Press as PressEvent), its release and cancel, and MutableInteractionSource
// (PermissionResultCallback), which hands each emitted interaction on to its collectors; Interaction and the
// hover and focus interactions under their own names.
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

interface Interaction

class PressEvent : Interaction

class PressReleased(val press: PressEvent) : Interaction

class PressCancelled(val press: PressEvent) : Interaction

interface HoverInteraction : Interaction {
    class Enter : HoverInteraction

    class Exit(val enter: Enter) : HoverInteraction
}

interface FocusInteraction : Interaction {
    class Focus : FocusInteraction

    class Unfocus(val focus: Focus) : FocusInteraction
}

class PermissionResultCallback {
    /**
     * A full buffer makes emit suspend here, whereas Compose's source drops the oldest interaction
     * on overflow.
     */
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    suspend fun emit(interaction: Any) = interactions.emit(interaction)
}
