/*
 * Gives the main screen the watch link, the preferences and a one-line description of the app
 * build and the device for feedback mail.
 */
package com.ua.selvirex.antitheft

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.os.Build
import com.ua.selvirex.antitheft.utils.AppUtils

class MainViewModel(application: Application) : AndroidViewModel(application) {
    val wearManager: WearManager = WearManager.getInstance()
    val preferenceManager = PreferenceManager()

    /** The feedback mail's subject: the app, its version and the device. */
    fun generateEmailInfo(): String {
        val app = getApplication<Application>()
        // Yields, for example, "<app name> <version> (Android <release>, <maker> <model>)"; an
        // unknown version name leaves an empty gap in that spot.
        return app.getString(R.string.app_name) + " " + AppUtils.getVersionName(app) +
            " (Android " + Build.VERSION.RELEASE + ", " + Build.MANUFACTURER + " " + Build.MODEL + ")"
    }
}
