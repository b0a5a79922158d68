// Stand-in for androidx.compose.ui.res.StringResources_androidKt (stringResource), window insets (WindowInsets, Modifier.windowInsetsPadding) and TextRange under the names some callers use.
package unnamed;

public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    public static String getStringComposable(int id, Composer composer) {
        return composer.getContext().getResources().getString(id);
    }

    public static String getFormattedString(int id, Object[] formatArgs, Composer composer) {
        return composer.getContext().getResources().getString(id, formatArgs);
    }

    /** The window insets a composable reads (the compiled getter of WindowInsets; the stand-in has none). */
    public static EmptyState rememberEmptyState(Composer composer) {
        return EmptyState.NONE;
    }

    /** Modifier.windowInsetsPadding(insets), kept as data. */
    public static ModifierChain applyHorizontalPadding(Object modifier, EmptyState insets) {
        return ModifierChain.element(modifier, "windowInsetsPadding", insets);
    }

    /** TextRange(start, end), packed into a long as Compose packs it. */
    public static long textRange(int start, int end) {
        // There is no negative check here; Compose's TextRange throws IllegalArgumentException for
        // a negative start or end.
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
