// Stand-in for androidx.compose.runtime.snapshots.StateObjectImpl (a StateObject) under the name the code uses.
package unnamed;

public abstract class StateBase {
    public abstract StateRecord getFirstStateRecord();

    public abstract void prependStateRecord(StateRecord record);

    /** mergeRecords(previous, current, applied): null reports a conflict. */
    public StateRecord merge(StateRecord previous, StateRecord current, StateRecord applied) {
        return null;
    }
}
