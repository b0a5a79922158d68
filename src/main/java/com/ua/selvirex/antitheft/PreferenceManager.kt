package com.ua.selvirex.antitheft

import com.ua.selvirex.antitheft.managers.SettingsManager
import com.ua.selvirex.antitheft.models.Settings

/** The v2 preferences: the lock pattern and the alarm settings, kept by the v1 SettingsManager. */
class PreferenceManager(private val settingsManager: SettingsManager = SettingsManager.getInstance()) {

    var lockPatternString: String
        get() = settingsManager.lockPattern
        set(value) = settingsManager.saveLockPattern(value)

    fun getAlarmSettings(): Settings = settingsManager.settings
}
