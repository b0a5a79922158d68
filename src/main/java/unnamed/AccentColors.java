/*
 * Creates one shared text-selection color pair at class load: a base color, plus the same color
 * with its alpha set to 0.4.
 */
package unnamed;

public abstract class AccentColors {
    public static final TextSelectionColors accentColor;

    static {
        long color = SharedHelpers.colorOf(4282550004L);
        accentColor = new TextSelectionColors(color, ColorUtils.copyWithAlpha(0.4f, color));
    }
}
