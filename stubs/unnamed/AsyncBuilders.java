// Hands on to kotlinx.coroutines.flow.FlowKt (receiveAsFlow, stateIn, buffer; defer is distinctUntilChanged).
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class AsyncBuilders {
    private AsyncBuilders() {
    }

    public static Flow asFlow(ReceiveChannel channel) {
        return FlowKt.receiveAsFlow(channel);
    }

    public static Flow receiveAsFlow(ReceiveChannel channel) {
        return FlowKt.receiveAsFlow(channel);
    }

    public static UiStateAdapter stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new UiStateAdapter(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    public static Flow defer(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    public static Flow withCapacity(Flow flow, int capacity) {
        return FlowKt.buffer(flow, capacity, BufferOverflow.SUSPEND);
    }
}
