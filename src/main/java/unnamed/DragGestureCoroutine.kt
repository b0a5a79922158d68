package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import kotlin.jvm.internal.Ref

/**
 * Returns Drag only when a drag start arrives within the timeout with a specified offset;
 * otherwise Up if the first pointer was released, else Cancel.
 */
suspend fun AwaitPointerEventScope.dragGestureState(timeoutMillis: Long, dragOffset: Ref.LongRef): PointerDragResult {
    val timeoutResult = withTimeoutOrNull(timeoutMillis) { awaitDragStart(dragOffset) }
    // The packed offset is specified unless both halves hold the unspecified float bits
    val isDrag = timeoutResult != null &&
        (dragOffset.element and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L
    if (isDrag) return PointerDragResult.Drag
    // After a timeout or an unspecified offset, the last event seen decides between Up and Cancel.
    val pointer = currentEvent.changes.first()
    if (pointer.changedToUp()) {
        pointer.consume()
        return PointerDragResult.Up
    }
    return PointerDragResult.Cancel
}

internal suspend fun AwaitPointerEventScope.awaitTimeoutFrame(firstUp: PointerInputChange): PointerInputChange {
    // A new down only counts once the minimum double-tap time has passed
    val deadline = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
    var event: PointerInputChange
    // Downs before the deadline are skipped; one exactly at the deadline is accepted.
    do {
        event = awaitFirstDown()
    } while (event.uptimeMillis < deadline)
    return event
}
