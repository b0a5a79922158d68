/*
 * A closed set of scan states, each a singleton object, so a when over them can be exhaustive and
 * can compare by identity.
 */
package com.ua.selvirex.antitheft

/** The state of a Bluetooth scan; a scanning result starts Idle. */
sealed class ScanningState {
    object Idle : ScanningState()
    object Scanning : ScanningState()
    object Stopped : ScanningState()
    object BluetoothDisabled : ScanningState()
}
