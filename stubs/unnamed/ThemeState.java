// Stand-in for androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme under the name some callers use.
package unnamed;

import android.content.res.Configuration;

public final class ThemeState {
    private ThemeState() {
    }

    public static boolean isDarkTheme(Composer composer) {
        int mode = composer.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
