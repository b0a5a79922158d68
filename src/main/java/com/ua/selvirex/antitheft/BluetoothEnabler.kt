/*
 * Checks whether the phone's Bluetooth adapter is on; a phone with no adapter counts as off. It
 * also holds the listener and the request code used for the enable request, but nothing here calls
 * the listener.
 */
package com.ua.selvirex.antitheft

import android.bluetooth.BluetoothManager
import android.content.Context

/** Whether Bluetooth is on, and who is told when the user's answer to the enable request turns it on. */
class BluetoothEnabler(private val context: Context) {

    interface BluetoothEnableListener {
        fun onBluetoothEnabled()
    }

    var listener: BluetoothEnableListener? = null

    fun isEnabled(): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.isEnabled == true

    companion object {
        const val REQUEST_ENABLE_BLUETOOTH = 2
    }
}
