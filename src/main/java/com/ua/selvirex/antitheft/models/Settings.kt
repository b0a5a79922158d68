/*
 * Keeps account state in constructor values and alarm options in mutable body fields, all in one
 * kotlinx-serializable object.
 */
package com.ua.selvirex.antitheft.models

import kotlinx.serialization.Serializable

/**
 * Body vars are still serialized because each has a backing field and an initializer, but data
 * class equals, hashCode, toString and copy ignore them, so copy() returns them at their defaults.
 */
@Serializable
data class Settings(
    val isLoggedIn: Boolean = false,
    val isAnonymous: Boolean = true,
    val userName: String = "",
) {
    // The v1 phone and watch alarm settings (MobileSettingFragment, WatchSettingFragment, the watch screens).
    var turnOn: Boolean = true
    var language: String = ""
    var stopAlarmTypeId: Int = 0
    var isDisableButtonsOn: Boolean = false
    var isDisconnectByWifiOn: Boolean = false

    var isRingtoneOn: Boolean = true
    var ringtoneUri: String = ""
    var ringtoneVolume: Int = 10
    var isVibrationOn: Boolean = true
    var vibrationIntensity: Int = 500
    var isFlashOn: Boolean = false
    var flashIntensity: Int = 500
    var isBrightnessOn: Boolean = false
    var brightnessValue: Int = 100

    /**
     * Mirrors the block above field for field with identical defaults, as a separate set for the
     * disconnect case.
     */
    var isRingtoneDisconnectOn: Boolean = true
    var ringtoneDisconnectUri: String = ""
    var ringtoneDisconnectVolume: Int = 10
    var isVibrationDisconnectOn: Boolean = true
    var vibrationDisconnectIntensity: Int = 500
    var isFlashDisconnectOn: Boolean = false
    var flashDisconnectIntensity: Int = 500
    var isBrightnessDisconnectOn: Boolean = false
    var brightnessDisconnectValue: Int = 100

    /**
     * Watch defaults are lower than the phone ones: volume 5 against 10, and vibration intensity
     * 200 against 500.
     */
    var isShowAlarmDisconnectScreenWatch: Boolean = true
    var isShowDisconnectNotificationWatch: Boolean = true
    var isRingtoneDisconnectOnWatch: Boolean = true
    var ringtoneDisconnectVolumeWatch: Int = 5
    var isVibrationDisconnectOnWatch: Boolean = true
    var vibrationDisconnectIntensityWatch: Int = 200
}
