/*
 * Gives the launch screen the preferences, the permission check and the application context, which
 * outlives any activity.
 */
package com.ua.selvirex.antitheft

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.content.Context

class LaunchViewModel(application: Application) : AndroidViewModel(application) {
    val preferenceManager = PreferenceManager()
    val permissionUtils = PermissionUtils(application)

    fun context(): Context = getApplication()
}
