/*
 * An accessibility service that receives hardware key events. While AlarmScreenService is running
 * and the disable-buttons setting is on, it consumes each key so the system never gets it.
 * isRunning shows whether the service is connected.
 */
package com.ua.selvirex.antitheft.services

import android.accessibilityservice.AccessibilityService
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import com.ua.selvirex.antitheft.App
import com.ua.selvirex.antitheft.Logger
import com.ua.selvirex.antitheft.PreferenceManager
import com.ua.selvirex.antitheft.alarmscreen.AlarmScreenService
import javax.inject.Inject

class ButtonPressDetectingService : AccessibilityService() {

    companion object {

        /**
         * True from onServiceConnected until onDestroy, so callers can tell whether the user has
         * turned the service on.
         */
        private var isRunning = false

        @JvmStatic
        fun isRunning(): Boolean {
            return isRunning
        }

    }

    init {
        App.appComponent.inject(this)
    }

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onAccessibilityEvent(accessibilityEvent: AccessibilityEvent) {
    }

    override fun onInterrupt() {}

    override fun onServiceConnected() {
        isRunning = true
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        if (AlarmScreenService.isRunning()) {
            Logger.debug("Key event: ${event.keyCode}")
            // Returning true marks the key as handled and blocks it. The setting is read on every
            // key event, so a change takes effect without reconnecting.
            if (preferenceManager.getAlarmSettings().isDisableButtonsOn) return true
        }
        return super.onKeyEvent(event)
    }

    override fun onDestroy() {
        isRunning = false
    }
}
