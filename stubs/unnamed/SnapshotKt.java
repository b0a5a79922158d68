// Stand-in for androidx.compose.runtime.snapshots.SnapshotKt under the name the code uses. There is only the global
// snapshot, so a state's first record is the one read and written; a write composes every live composition again
// (as SnapshotMutableState does).
package unnamed;

public final class SnapshotKt {
    public static final Object lock = new Object();
    private static final GlobalSnapshot GLOBAL = new GlobalSnapshot(1L);

    private SnapshotKt() {
    }

    public static Snapshot currentSnapshot() {
        return GLOBAL;
    }

    /**
     * Returns the record as given; Compose searches the chain for the one valid in the current
     * snapshot.
     */
    public static StateRecord readable(StateRecord record, Object state) {
        return record;
    }

    public static StateRecord current(StateRecord record) {
        return record;
    }

    public static StateRecord overwritableRecord(StateRecord record, Object state, Snapshot snapshot, StateRecord candidate) {
        return candidate;
    }

    public static void notifyWrite(Snapshot snapshot, Object state) {
        CompositionRoot.invalidateAll();
    }
}
