/*
 * Pointer input handler whose tag picks the gesture: tag 0 detects taps, and any other tag detects
 * drags. Both detectors are bound to the same interaction state. invoke returns the suspension
 * marker while the detector is suspended and the unit value once it finishes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDispatch implements PointerInputEventHandler {
    public final InteractionState state;
    public final int tag;

    public PointerDispatch(InteractionState state, int tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        switch (this.tag) {
            case 0:
                Object tapResult = TapGestures.detect(scope, null, new StateCallback(this.state, 17), continuation, 7);
                // The suspension marker is passed back unchanged so the coroutine can resume
                // later. Only a finished detection is mapped to Unit.
                return tapResult == SuspendState.COROUTINE_SUSPENDED ? tapResult : UnitValue.INSTANCE;
            default:
                Object dragResult = DragGestures.detect(scope, null, new PointerCallback(this.state, 0), continuation, 7);
                return dragResult == SuspendState.COROUTINE_SUSPENDED ? dragResult : UnitValue.INSTANCE;
        }
    }
}
