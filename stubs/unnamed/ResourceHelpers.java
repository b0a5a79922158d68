// Stand-in for androidx.compose.ui.res.StringResources_androidKt (stringResource) under the name some callers use.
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
}
