/*
 * Static Compose helper: the icon gets a clickable default modifier that calls onClick, and color
 * is passed on unchanged.
 */
package unnamed;

/**
 * LoadingContent's retry button: a clickable refresh icon in the given colour.
 */
public final class RetryButton {
    private RetryButton() {
    }

    public static void Show(RetryAction onClick, long color, Composer composer, int changed) {
        IconComponents.icon(null, null, Modifiers.clickable(ModifierHolder.Default, onClick), color, composer, 0, 0);
    }
}
