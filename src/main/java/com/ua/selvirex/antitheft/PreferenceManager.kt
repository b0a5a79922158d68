/*
 * Wraps SettingsManager for Kotlin callers: boolean flags by key, the lock pattern as a property,
 * and the alarm settings.
 */
package com.ua.selvirex.antitheft

import com.ua.selvirex.antitheft.managers.SettingsManager
import com.ua.selvirex.antitheft.models.Settings

/** The v2 preferences: flags, the lock pattern and the alarm settings, kept by the v1 SettingsManager. */
class PreferenceManager(private val settingsManager: SettingsManager = SettingsManager.getInstance()) {

    val isFirstStartKey = "first_start"
    /**
     * The same key that SettingsManager.isPremium reads, so a flag written here is what isPremium
     * reports.
     */
    val isFullVersionKey = SettingsManager.FULL_VERSION
    val isFullVersionCheckedKey = "full_version_checked"

    fun getBoolean(key: String, defaultValue: Boolean) = settingsManager.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = settingsManager.putBoolean(key, value)

    var lockPatternString: String
        get() = settingsManager.lockPattern
        set(value) = settingsManager.saveLockPattern(value)

    /**
     * Each call parses a fresh Settings from storage; changes to it stay local until they are
     * passed to SettingsManager.saveSettings.
     */
    fun getAlarmSettings(): Settings = settingsManager.settings
}
