// Stand-in for the decompiled names of Play services' GoogleApi.Settings.DEFAULT_SETTINGS; hands on to the real one.
package unnamed;

import com.google.android.gms.common.api.GoogleApi;

public final class ClientSettings {
    private ClientSettings() {}

    public static final GoogleApi.Settings defaultSettings = GoogleApi.Settings.DEFAULT_SETTINGS;
    public static final GoogleApi.Settings DEFAULT = defaultSettings;
}
