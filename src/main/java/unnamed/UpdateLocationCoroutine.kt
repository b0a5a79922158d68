/*
 * Decides on each run of a location worker whether a device location is needed, fetches one from
 * the fused location client and passes it to every feature that asked for it. The single run
 * method first checks sign-in, permission and location services, recording a global-search status
 * when a check fails. It then checks three features: search location, global search and a
 * Bluetooth disconnect passed in the input data. If any applies, it moves the work to the
 * foreground, gets a location and sends it to the global-search store, to preferences and
 * messaging, and to the Bluetooth repository as each feature requires.
 */
package unnamed

import android.location.Location
import com.ua.selvirex.antitheft.enums.LocationDetectionState as LocationState
import com.ua.selvirex.antitheft.models.LastKnowLocation
import com.ua.selvirex.antitheft.models.LastKnowLocationKt
import androidx.room.withTransaction
import androidx.work.Constraints
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.ua.selvirex.antitheft.workers.SyncDataWorker
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

class UpdateLocationCoroutine(
    private val worker: UpdateLocationWorker
) {

    /**
     * Only a null location returns retry; every other path, including caught exceptions, returns
     * success.
     */
    suspend fun run(): Result {
        val name = worker.inputData.getString("uniqueWorkName")
        Logger.d("UpdateLocationWorker doWork: $name")

        val isSignedIn = worker.preferencesRepository.value.isSignedIn()
        if (!isSignedIn || !worker.permissionChecker.value.hasLocationPermission() ||
            !worker.locationServiceChecker.value.isLocationEnabled()
        ) {
            val globalSearch = worker.globalSearchRepository.value.loadDevice()
            // A null device skips the update, and a device already marked DISABLED is left
            // unchanged.
            if (globalSearch != null && globalSearch.deviceLocationState != LocationState.DISABLED) {
                // DISABLED is reported only when signed out. Missing permission and disabled
                // location services both map to PERMISSION_NOT_GRANTED.
                worker.globalSearchRepository.value.setDeviceStatus(
                    globalSearch,
                    if (!isSignedIn) LocationState.DISABLED else LocationState.PERMISSION_NOT_GRANTED,
                    true
                )
            }
            return Result.success()
        }

        val globalSearch = worker.globalSearchRepository.value.loadDevice()
        val bluetoothDeviceName = worker.inputData.getString("bluetooth_device_name")
        val bluetoothDeviceAddress = worker.inputData.getString("bluetooth_device_address")
        // Both extras must be present; a name without an address counts as no Bluetooth device.
        val isBluetoothDevice = bluetoothDeviceName != null && bluetoothDeviceAddress != null

        val isSearchLocation = worker.preferencesRepository.value.isLocationOn()
        // For example, with location off, no stored device and no Bluetooth extras,
        // isLocationNeeded is false and the run ends without requesting a location.
        val isGlobalSearch = globalSearch != null && globalSearch.deviceLocationState != LocationState.DISABLED
        val isLocationNeeded = isSearchLocation || isGlobalSearch || isBluetoothDevice
        if (!isLocationNeeded) {
            return Result.success()
        }

        // Periodic runs wait 30 seconds before requesting a location
        if (name == null || name == "UpdateLocation") {
            // A null unique name gets the same wait as the periodic name, so only runs with
            // another name skip it.
            delay(30000L)
        }

        try {
            // A failed foreground promotion is only logged, and the location request still goes
            // ahead.
            worker.setForeground(worker.getForegroundInfo())
        } catch (e: Exception) {
            Logger.e(e, "LocationWorker setForeground")
        }

        try {
            // An idle device gets the cached last location, which can be null, instead of a fresh
            // fix.
            val deviceLocation: Location? = if (worker.isDeviceIdle()) {
                worker.fusedLocationClient.lastLocation.await()
            } else {
                worker.fusedLocationClient.getCurrentLocation(null).await()
            }

            if (deviceLocation == null) {
                Logger.e(NullLocationException(), "Location is null. Retry")

                // The user is alerted only while battery optimization is still on; otherwise the
                // run just retries.
                if (!worker.batteryOptimizationHelper.value.isBatteryOptimizationDisabled()) {
                    Logger.i(
                        "Notify user about isBatteryOptimizationDisabled: globalSearchEnabled = %b, smartSearchEnabled = %b, bluetoothDeviceAvailable = %b",
                        isGlobalSearch,
                        isSearchLocation,
                        isBluetoothDevice
                    )
                    if (isSearchLocation || isBluetoothDevice)
                        worker.notificationHelper.value.showBatteryOptimizationNotification()

                    if (isGlobalSearch)
                        worker.globalSearchRepository.value.setDeviceStatus(
                            globalSearch,
                            LocationState.PERMISSION_NOT_GRANTED,
                            true
                        )
                }
                return Result.retry()
            }

            Logger.d("Location is not null")

            // A Bluetooth run skips global-search reporting even when global search is on, so its
            // location is recorded only by the Bluetooth repository.
            if (isGlobalSearch && !isBluetoothDevice) {
                // Both reports share one Room transaction, so if either throws, neither write is
                // kept.
                worker.database.value.withTransaction {
                    worker.globalSearchRepository.value.reportBatteryAndLocation(deviceLocation)
                    worker.globalSearchRepository.value.reportLocation(deviceLocation)
                }

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val request = OneTimeWorkRequest.Builder(SyncDataWorker::class.java)
                    .setConstraints(constraints)
                    .build()
                // The sync runs only once a network is connected, under the unique name SyncData.
                worker.workScheduler.value.enqueueUnique("SyncData", request)
            }

            if (isSearchLocation) {
                val locationInfo = LastKnowLocationKt.toLastKnownLocation(deviceLocation)
                worker.preferencesRepository.value.saveLastLocation(locationInfo)
                val locationJson = worker.json.value.encodeToString(LastKnowLocation.serializer(), locationInfo)
                // The same record saved to preferences is sent as JSON bytes on the /sync_location
                // path.
                worker.messageSender.value.sendToAll("/sync_location", locationJson.toByteArray())
            }

            if (bluetoothDeviceName != null && bluetoothDeviceAddress != null) {
                worker.bluetoothRepository.value.recordDisconnectionLocation(
                    name = bluetoothDeviceName,
                    address = bluetoothDeviceAddress,
                    location = deviceLocation
                )
            }

        } catch (e: Exception) {
            // Failures from fetching or reporting still end in success, so they do not trigger a
            // retry.
            Logger.e(e, "Get location")
        }
        return Result.success()
    }
}
