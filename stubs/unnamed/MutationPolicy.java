// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy under the name the code uses; DEFAULT is
// structuralEqualityPolicy(), kept as a marker.
package unnamed;

/**
 * Declares no equivalent check, unlike Compose's SnapshotMutationPolicy.
 */
public final class MutationPolicy {
    public static final MutationPolicy DEFAULT = new MutationPolicy();

    private MutationPolicy() {
    }
}
