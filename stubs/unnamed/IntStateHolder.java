// Stand-in for androidx.compose.runtime.SnapshotMutableIntStateImpl (mutableIntStateOf) under the name the code uses:
// a state holding an int.
package unnamed;

public final class IntStateHolder extends SnapshotMutableState {
    public IntStateHolder(int value) {
        super(value);
    }
}
