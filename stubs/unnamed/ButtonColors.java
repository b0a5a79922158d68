// Stand-in for androidx.compose.material3.ButtonColors: kept as data.
package unnamed;

public final class ButtonColors {
    /**
     * Keeps two colours; Material 3's ButtonColors also holds the disabled container and disabled
     * content colours.
     */
    public final long containerColor;
    public final long contentColor;

    public ButtonColors(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
