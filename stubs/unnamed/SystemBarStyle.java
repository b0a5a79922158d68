// Stand-in for androidx.activity.SystemBarStyle (activity 1.8+, not servable here): SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode).
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class SystemBarStyle {
    /** Configuration.UI_MODE_NIGHT_UNDEFINED: the style follows the system's dark mode (auto). */
    public static final int NIGHT_MODE_AUTO = 0;

    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final Function1<Resources, Boolean> detectDarkMode;

    public SystemBarStyle(int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        // Every style made here is auto; the library also builds light and dark styles with a
        // fixed night mode.
        this.nightMode = NIGHT_MODE_AUTO;
        this.detectDarkMode = detectDarkMode;
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }

    /** From API 29 the system draws its own contrast scrim behind an auto style's bar: the bar stays transparent. */
    public int getScrimWithEnforcedContrast(boolean isDark) {
        if (nightMode == NIGHT_MODE_AUTO) {
            return 0;
        }
        return getScrim(isDark);
    }
}
