// Stand-in for the Compose calls some callers make on UiHelpers: stringResource (with and without format arguments),
// the window insets a screen reads and Modifier.windowInsetsPadding; each hands on to ResourceHelpers.
package unnamed;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static String getStringComposable(int id, Composer composer) {
        return ResourceHelpers.getStringComposable(id, composer);
    }

    public static String getFormattedString(int id, Object[] formatArgs, Composer composer) {
        return ResourceHelpers.getFormattedString(id, formatArgs, composer);
    }

    public static EmptyState rememberEmptyState(Composer composer) {
        return ResourceHelpers.rememberEmptyState(composer);
    }

    public static ModifierChain applyHorizontalPadding(Object modifier, EmptyState insets) {
        return ResourceHelpers.applyHorizontalPadding(modifier, insets);
    }
}
