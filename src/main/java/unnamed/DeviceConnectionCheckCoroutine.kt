/*
 * Polls a Bluetooth device up to six times, one second apart, and reports its state through the
 * view model's event channel. A Checking state goes out first. The first poll that finds the
 * device connected builds a full state and stops the loop. For phones, that state includes an RSSI
 * reading and a fresh connection check. If six polls all fail, it sends Failed instead.
 * finishCheck runs once the loop ends either way.
 */
package unnamed

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class DeviceConnectionCheckCoroutine(
    private val viewModel: BluetoothRepository,
    private val item: BluetoothDeviceItem
) {
    suspend operator fun invoke() {
        // mark the item as being checked before polling the device
        viewModel.eventChannel.send(
            item.copy(
                connectionState = ConnectionState.Checking,
                phoneAlarmState = PhoneAlarmState.Unavailable
            )
        )
        // Six one-second delays give the device roughly six seconds to connect before Failed is
        // reported.
        for (i in 1..6) {
            Tracker.log("updateDeviceConnection i = $i")

            DelayHelper.delay(1000)

            val device = viewModel.bluetoothHelper.find(address = item.address)
            val isConnected = viewModel.bluetoothHelper.isConnected(device)
            if (!isConnected) {
                // Earlier misses retry silently, and only the sixth failed poll reports.
                if (i == 6) {
                    viewModel.eventChannel.send(
                        item.copy(
                            connectionState = ConnectionState.Failed,
                            phoneAlarmState = PhoneAlarmState.Unavailable
                        )
                    )
                    break
                }
            } else {
                DelayHelper.delay(1000)
                val rssi: Int?
                var isStillConnected = isConnected
                if (DeviceClassifier.classifyBluetoothDevice(device) == DeviceKind.PHONE) {
                    Tracker.log("Connection start check")
                    val startTime = System.currentTimeMillis()
                    val timeoutMs = 6_000L
                    // A timeout yields a null RSSI instead of propagating; other exceptions still
                    // escape and skip finishCheck.
                    rssi = try {
                        withTimeout(6_000L) {
                            viewModel.readFirstRssi(device)
                        }
                    } catch (t: TimeoutCancellationException) {
                        Tracker.error(t, "getFirstRssiError")
                        null
                    }
                    // wait out the rest of the timeout
                    val toWait = timeoutMs - (System.currentTimeMillis() - startTime)
                    if (toWait > 0) {
                        DelayHelper.delay(toWait)
                    }
                    Tracker.log("Connection end check, toWait: $toWait")

                    // The connection is read again because it may have dropped during the wait.
                    isStillConnected = viewModel.bluetoothHelper.isConnected(device)
                } else {
                    // Non-phone devices skip the RSSI read and keep the connection result from the
                    // poll.
                    rssi = null
                }

                val audioDevice = viewModel.deviceRepository.findAudioDevice(device.address)
                val isAlarmOn = viewModel.preferences.isAlarmOnDisconnect(device.name)
                val isPhoneAlarmOn = viewModel.preferences.isPhoneAlarmOnDisconnect(device.name)

                // isBonded is passed as true no matter what the device reports.
                val deviceState = UiHelpers.buildDeviceState(
                    device = device,
                    isConnected = isStillConnected,
                    isBonded = true,
                    rssi = rssi,
                    audioDevice = audioDevice,
                    isCheckedAlarmOnDisconnect = isAlarmOn,
                    isCheckedPhoneAlarmOnDisconnect = isPhoneAlarmOn
                )
                viewModel.eventChannel.send(deviceState)
                break
            }
        }
        // Reached after a success or after the sixth failure.
        viewModel.finishCheck()
    }
}
