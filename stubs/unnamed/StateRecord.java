// Stand-in for androidx.compose.runtime.snapshots.StateRecord under the name the code uses: one value of a state object
// as seen by the snapshot with snapshotId, chained to older records through next.
package unnamed;

public abstract class StateRecord {
    public final long snapshotId;
    public StateRecord next;

    protected StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }
}
