// Stand-in for androidx.compose.material3.ColorScheme (the colours the callers read), kept as data (ARGB in the high bits as Compose packs it);
// cachedToggleColors is its cached default IconToggleButtonColors.
package unnamed;

public class ColorPalette {
    public long primary = 0xFF6650A4L << 32;
    public long error = 0xFFB3261EL << 32;
    public long surface = 0xFFFFFBFEL << 32;
    public long onSurface = 0xFF1C1B1FL << 32;
    public ToggleColors cachedToggleColors;
}
