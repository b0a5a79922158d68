/*
 * Backs the first-setup screen: it reports whether the overlay permission and the runtime
 * permissions are granted, and it starts the request for each. A wake lock is taken as soon as the
 * model is created and is held through the shared WakeLockHolder until wakeLockManager.release is
 * called.
 */
package com.ua.selvirex.antitheft

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.ua.selvirex.antitheft.ui.activity.FirstSetupActivity
import com.ua.selvirex.antitheft.utils.WakeLockHolder

/**
 * The v2 setup steps: the draw-over-apps permission (its settings screen answers request 1), then the runtime
 * permissions. The screen is woken while it shows, as the alarm service may open it on a locked phone.
 */
class FirstSetupViewModel(application: Application) : AndroidViewModel(application) {
    var launchMainActivity = false
    val permissionUtils = PermissionUtils(application)
    val wakeLockManager = WakeLockManager()

    init {
        wakeLockManager.acquire()
    }

    /**
     * This check uses the API 23 overlay permission.
     */
    fun isDrawOverlayGranted(): Boolean = Settings.canDrawOverlays(getApplication())

    fun isPermissionsGranted(): Boolean = permissionUtils.arePermissionsGranted()

    /**
     * Opens the system overlay-permission page for this package. The activity learns the outcome
     * in onActivityResult, with request code 1.
     */
    fun requestDrawOverlay(activity: Activity) = activity.startActivityForResult(
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)), 1)

    /**
     * PermissionUtils is given two follow-up actions, both built around the activity.
     */
    fun requestPermissions(activity: FirstSetupActivity) = permissionUtils.requestPermissions(activity,
        FirstSetupActivity.RefreshSetupAction(activity), FirstSetupActivity.DeniedSetupAction(activity))

    inner class WakeLockManager {
        fun acquire() = WakeLockHolder.getInstance().acquire(getApplication(),
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP)

        fun release() = WakeLockHolder.getInstance().release()
    }
}
