// Stand-in for androidx.compose.material3.IconToggleButtonColors (its seven colours) under the name some callers use:
// kept as data.
package unnamed;

public final class ToggleColors {
    public final long containerColor;
    public final long contentColor;
    public final long checkedColor;
    public final long outlineColor;
    public final long iconColor;
    public final long disabledOutlineColor;
    public final long disabledIconColor;

    public ToggleColors(long containerColor, long contentColor, long checkedColor, long outlineColor, long iconColor,
            long disabledOutlineColor, long disabledIconColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.checkedColor = checkedColor;
        this.outlineColor = outlineColor;
        this.iconColor = iconColor;
        this.disabledOutlineColor = disabledOutlineColor;
        this.disabledIconColor = disabledIconColor;
    }
}
