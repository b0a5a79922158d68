// Stand-in for androidx.compose.runtime's SnapshotStateKt under the name the code uses: mutableStateOf and
// derivedStateOf (a state whose value is its calculation, run again on each read).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static MutableStateHolder mutableStateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    public static ValueHolder derivedStateOf(Function0 calculation) {
        // Reruns the calculation on every read; Compose caches it until a state it read changes.
        return calculation::invoke;
    }
}
