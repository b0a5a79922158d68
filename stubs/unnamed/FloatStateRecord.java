// Stand-in for the StateRecord of androidx.compose.runtime's SnapshotMutableFloatStateImpl under the name the code uses.
package unnamed;

public final class FloatStateRecord extends StateRecord {
    public float value;

    public FloatStateRecord(float value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }
}
