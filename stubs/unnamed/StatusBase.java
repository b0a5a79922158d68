// Stand-in for an R8-merged class: androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags (static, also called wrap), the base of the app's connection states (its int constructor), and the modifier set of a key event as Compose's text-field key mappings test it (getKeyCategory: alt 1, ctrl 2, meta 4, shift 8).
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

    /** The modifiers held with a key: alt 1, ctrl 2, meta 4, shift 8. */
    public static int getKeyCategory(android.view.KeyEvent event) {
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0)
                | (event.isShiftPressed() ? 8 : 0);
    }
}
