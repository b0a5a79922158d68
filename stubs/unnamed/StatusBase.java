// Stand-in for an R8-merged class: androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags (static, also called wrap) and the base of the app's connection states (its int constructor).
package unnamed;

public abstract class StatusBase {
    private static final int LOW_BITS = 0x09249249;
    private static final int HIGH_BITS = LOW_BITS << 1;

    public final int kind;

    public StatusBase(int kind) {
        this.kind = kind;
    }

    /** Compose's updateChangedFlags: turns "same" change bits into "unknown" for a restart call. */
    public static int updateChangedFlags(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & ~(LOW_BITS | HIGH_BITS)) | (low | (high >> 1)) | ((low << 1) & high);
    }

    public static int wrap(int flags) {
        return updateChangedFlags(flags);
    }
}
