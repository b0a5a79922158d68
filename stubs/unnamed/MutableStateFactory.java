// Hands on to kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow (create).
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MutableStateFactory {
    private MutableStateFactory() {
    }

    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
