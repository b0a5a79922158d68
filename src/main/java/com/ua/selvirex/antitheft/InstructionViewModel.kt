/*
 * Holds the setup screen's state and helpers. It shares the watch link singleton and reads and
 * writes flags through PreferenceManager. Setup counts as complete only when both the camera
 * permission and the draw-over-apps permission are granted.
 */
package com.ua.selvirex.antitheft

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.provider.Settings

class InstructionViewModel(application: Application) : AndroidViewModel(application) {
    var watchSetup = false
    val wearManager: WearManager = WearManager.getInstance()
    val preferenceManager = PreferenceManager()
    private val permissionUtils = PermissionUtils(application)
    private val bluetoothEnabler = BluetoothEnabler(application)

    fun bluetoothEnabler(): BluetoothEnabler = bluetoothEnabler

    fun markFirstStartCompleted() = preferenceManager.putBoolean(preferenceManager.isFirstStartKey, false)

    fun isSetupCompleted(): Boolean = permissionUtils.hasRequiredPermissions() && Settings.canDrawOverlays(getApplication())
}
