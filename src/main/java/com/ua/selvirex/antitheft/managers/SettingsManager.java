/*
 * Stores the alarm settings, the lock pattern and boolean flags in one private SharedPreferences
 * file of the App instance. Settings goes in as JSON through JsonConverter and comes back as a new
 * object on every read. Writes use apply, which updates the in-memory values at once and writes to
 * disk in the background, so a read right after a save already sees the new value.
 */
package com.ua.selvirex.antitheft.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.ua.selvirex.antitheft.App;
import com.ua.selvirex.antitheft.json.JsonConverter;
import com.ua.selvirex.antitheft.models.Settings;

/**
 * The v1 settings store of the phone and the watch: the alarm settings as JSON, the lock pattern and
 * the full-version flag, in the app's shared preferences.
 */
public class SettingsManager {
    private static final String SETTINGS = "settings";
    private static final String LOCK_PATTERN = "lock_pattern";
    public static final String FULL_VERSION = "full_version";

    private static final SettingsManager instance = new SettingsManager();

    public static SettingsManager getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        // The preferences are looked up on every call rather than cached, with the App instance as
        // the context.
        return App.getInstance().getSharedPreferences("v1_settings", Context.MODE_PRIVATE);
    }

    public Settings getSettings() {
        String json = preferences().getString(SETTINGS, null);
        // Never null from this line: when nothing is stored yet, a default Settings is built.
        return json == null ? new Settings() : JsonConverter.getInstance().fromJson(json, Settings.class);
    }

    public void saveSettings(Settings settings) {
        preferences().edit().putString(SETTINGS, JsonConverter.getInstance().toJson(settings)).apply();
    }

    public String getLockPattern() {
        // A pattern that was never saved reads as an empty string.
        return preferences().getString(LOCK_PATTERN, "");
    }

    public void saveLockPattern(String pattern) {
        preferences().edit().putString(LOCK_PATTERN, pattern).apply();
    }

    /** True once the full version was bought (UpgradeActivity stores the purchase). */
    public boolean isPremium() {
        return getBoolean(FULL_VERSION, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
