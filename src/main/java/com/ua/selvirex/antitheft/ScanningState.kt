package com.ua.selvirex.antitheft

/** The state of a Bluetooth scan; a scanning result starts Idle. */
sealed class ScanningState {
    object Idle : ScanningState()
}
