// Stand-in for androidx.compose.material3.SnackbarHostState: the message being shown, if any.
package unnamed;

public class SnackbarModel {
    public final SnapshotMutableState currentMessage = new SnapshotMutableState(null);
}
