// Stand-in for androidx.compose.ui.res.StringResources_androidKt (stringResource), rememberScrollState, Modifier.verticalScroll and TextRange under the names some callers use.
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

    /** rememberScrollState() (starts at 0). */
    public static ScrollPosition rememberEmptyState(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerConstants.EMPTY) {
            state = new ScrollPosition(0);
            composer.updateRememberedValue(state);
        }
        return (ScrollPosition) state;
    }

    /** Modifier.verticalScroll(state), kept as data. */
    public static ModifierChain applyHorizontalPadding(Object modifier, ScrollPosition state) {
        return ModifierChain.element(modifier, "verticalScroll", state);
    }

    /** TextRange(start, end), packed into a long as Compose packs it. */
    public static long textRange(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
