// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl (mutableStateOf): a value whose write composes every live composition again.
package unnamed;

import java.util.Objects;

public class SnapshotMutableState implements MutableStateHolder {
    private volatile Object value;

    public SnapshotMutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (!Objects.equals(value, newValue)) {
            value = newValue;
            // Recomposes every live composition, not only those that read this state as Compose
            // does.
            CompositionRoot.invalidateAll();
        }
    }

    public Object component1() {
        return value;
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
