/*
 * Handles broadcasts meant for the whole app. On ACTION_MY_PACKAGE_REPLACED, which arrives after
 * this app is updated, it logs the event and lets WearManager react.
 */
package com.ua.selvirex.antitheft.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ua.selvirex.antitheft.App
import com.ua.selvirex.antitheft.Logger
import com.ua.selvirex.antitheft.WearManager
import javax.inject.Inject

class GlobalReceiver : BroadcastReceiver() {

    @Inject lateinit var wearManager: WearManager

    /**
     * The system creates receivers through the no-argument constructor, so injection has to happen
     * in the initializer.
     */
    init {
        App.appComponent.inject(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action falls through and is ignored.
        when (intent.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                Logger.info("PACKAGE_REPLACED")
                wearManager.onAppUpdated()
            }
        }
    }
}
