/*
 * Two constants, each an ARGB int shifted into the upper 32 bits of a long, with the lower bits
 * left zero.
 */
package unnamed;

/** The app's theme colours, packed as Compose packs them (ARGB in the high 32 bits). */
public final class AppColors {
    public static final long accent = 0xFFE53935L << 32;
    public static final long screenBackground = 0xFF000000L << 32;

    private AppColors() {
    }
}
