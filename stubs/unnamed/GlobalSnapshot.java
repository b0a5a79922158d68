// Stand-in for androidx.compose.runtime.snapshots.GlobalSnapshot under the name the code uses: the one snapshot every
// state is read and written in here (the stand-ins keep no nested snapshots).
package unnamed;

public final class GlobalSnapshot extends Snapshot {
    public GlobalSnapshot(long id) {
        super(id);
    }
}
