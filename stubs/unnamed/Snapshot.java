// Stand-in for androidx.compose.runtime.snapshots.Snapshot under the name the code uses: a snapshot known by its id.
package unnamed;

public class Snapshot {
    private final long id;

    public Snapshot(long id) {
        this.id = id;
    }

    public final long getId() {
        return id;
    }
}
