// Hands on to kotlinx.coroutines.flow.FlowKt.receiveAsFlow (asFlow).
package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowConversions {
    private FlowConversions() {
    }

    public static Flow asFlow(ReceiveChannel channel) {
        return FlowKt.receiveAsFlow(channel);
    }
}
