/*
 * Starts a device search for one address and picks a path from the bond state, the connection
 * state, whether the device is already in foundDevices, and the request's autoConnect flag. A
 * bonded device that is not connected, not found yet and not set to auto-connect only gets a
 * connection request emitted. A bonded device that is connected is followed by combining the
 * controller's connection state with device callbacks. Every other device is looked for with a
 * scan filtered to its address. Each combined state goes to the manager, and collection runs until
 * the flow ends or the coroutine is cancelled.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

suspend fun connectBluetoothDevice(owner: BluetoothSearchManager, request: BluetoothSearchRequest, scope: CoroutineScope) {
    owner.analytics.logEvent("bluetooth_search_start_search")

    val device = owner.deviceController.getRemoteDevice(request.address)

    val isConnected = BluetoothDeviceController.isConnected(device)
    val savedDevice = owner.deviceStore.find(device.address)

    val primaryValue = owner.repository.readPrimaryValue(request.deviceKey)
    val secondaryValue = owner.repository.readSecondaryValue(request.deviceKey)
    // Read once before branching, so every state built later on either path carries this same
    // snapshot.
    val storedValues = Pair(primaryValue, secondaryValue)

    val autoConnect = request.autoConnect
    val isDeviceBonded = device.bondState == BluetoothDevice.BOND_BONDED
    val alreadyFound = owner.foundDevices.containsKey(device.address)

    // Example: bonded, not connected, absent from foundDevices and autoConnect false enters here
    // and only emits a request; with autoConnect true the same device falls through to scanning.
    if (isDeviceBonded && (isConnected || (!alreadyFound && !autoConnect))) {
        if (!isConnected) {
            owner.connectionRequests.emit(ConnectionRequest(device.address, ConnectAction, false))
            return
        }
        // Runs on the repository's dispatcher and finishes before any flow is collected.
        withContext(owner.repository.dispatcher) { prepareBluetoothSearch() }

        val controller = owner.deviceController
        // observeDevice gets the producer scope, so device callbacks are sent into this flow;
        // refreshDeviceState runs when collection starts, and the producer runs on IO.
        val deviceEvents = callbackFlow { controller.observeDevice(device, this) }
            .onStart { controller.refreshDeviceState() }
            .cancellable()
            .flowOn(Dispatchers.IO)

        // combine emits only after both flows have produced a value, then again whenever either
        // changes, pairing it with the latest value of the other.
        combine(controller.connectionState, deviceEvents) { connectionState, deviceEvent ->
            connectedDeviceState(
                storedValues, savedDevice, owner, device, isConnected, autoConnect, request,
                connectionState, deviceEvent
            )
        }.collect { state -> owner.onConnectedDeviceState(scope, state) }
        return
    }

    withContext(owner.repository.dispatcher) { prepareBluetoothSearch() }

    val filter = ScanFilter.Builder()
        .setDeviceAddress(device.address)
        .build()

    val scanner = owner.scanner
    // conflate keeps only the newest result when the collector falls behind.
    val scanResults = scanner.scan(listOf(filter)).conflate()
    val deviceScans = flow { emitAll(scanResults) }.map { result -> scannedDevice(result, device) }

    combine(scanner.scanState, deviceScans) { scanState, deviceScan ->
        scannedDeviceState(storedValues, autoConnect, device, owner, isConnected, request, scanState, deviceScan)
    }.collect { state -> owner.onScannedDeviceState(scope, state) }
}
