/*
 * Four fixed states, each passing a kind number from 0 to 3 to StatusBase. Connected and
 * Disconnected are declared at top level, so they are named without the ConnectionState prefix.
 */
package com.ua.selvirex.antitheft

import unnamed.StatusBase

/**
 * A Bluetooth device's connection state as the device items carry it (the later BluetoothDeviceItem
 * keeps it as its StatusBase). A connection check moves an item to Checking, then to Connected or Failed.
 */
sealed class ConnectionState(kind: Int) : StatusBase(kind) {
    object Checking : ConnectionState(0)
    object Failed : ConnectionState(1)
}

object Connected : ConnectionState(2)

object Disconnected : ConnectionState(3)
