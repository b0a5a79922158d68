// Stand-in for androidx.compose.runtime.snapshots.SnapshotMutableState (a MutableState with its policy) under the name
// the code uses.
package unnamed;

public interface StateHolder extends MutableStateHolder {
    MutationPolicy getMergePolicy();
}
