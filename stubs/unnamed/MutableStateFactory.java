// Hands on to kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow (create).
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MutableStateFactory {
    private MutableStateFactory() {
    }

    public static MutableStateFlow create(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
