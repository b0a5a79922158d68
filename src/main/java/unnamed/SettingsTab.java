/*
 * The settings menu tab as one shared instance, labelled with the settings string, with a fixed
 * name from toString.
 */
package unnamed;

import com.ua.selvirex.antitheft.R;

public final class SettingsTab extends MenuTab {
    public static final SettingsTab INSTANCE = new SettingsTab();

    private SettingsTab() {
        super(R.string.settings);
    }

    @Override
    public final String toString() {
        return "Settings";
    }
}
