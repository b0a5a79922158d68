/*
 * Turns location tracking on and off for the current device and for a separate settings flag, then
 * captures, stores and shares a location fix. Each fix comes from requestCurrentLocation(5000L)
 * and can go two ways. One way writes battery and location rows inside one database transaction
 * and then enqueues a unique SyncData upload job that needs a network. The other saves a
 * last-known location to preferences and sends it to every node through sendToAll. The device's
 * LocationDetectionState and the isLocationOn preference are the shared state:
 * cancelUnusedLocationUpdates reads both, so callers save their new state before they call it.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.location.Location
import android.os.BatteryManager

import androidx.room.withTransaction
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder

import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.DeviceLocation
import com.ua.selvirex.antitheft.DeviceState
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.enums.ActivityType
import com.ua.selvirex.antitheft.enums.LocationDetectionState
import com.ua.selvirex.antitheft.models.LastKnowLocation
import com.ua.selvirex.antitheft.models.LastKnowLocationKt
import com.ua.selvirex.antitheft.db.AppDatabase
import com.ua.selvirex.antitheft.workers.SyncDataWorker

import kotlinx.serialization.json.Json

import java.text.DateFormat
import java.util.Date
import java.util.UUID
import unnamed.Log2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

/**
 * Holds no state of its own beyond its collaborators, so every method reads the device and
 * preferences again from the repositories.
 */
class DeviceLocationSync(
    val context: Context,
    val repository: PreferencesRepository,
    val permissionChecker: PermissionChecker,
    val locationProvider: LocationHelper,
    val locationServicesChecker: OptimizationChecker,
    val deviceRepository: DeviceRepository,
    val deviceInfo: DeviceInfo,
    val workManager: WorkManagerHandle,
    val apiClient: WearNodeManager,
    val json: Json,
    val database: AppDatabase
) {

    /**
     * The device is saved as ENABLING without sync before the fix is requested, so that state is
     * already stored while requestCurrentLocation runs; a missing current device returns
     * DEVICE_NOT_FOUND_ERROR before anything is written.
     */
    suspend fun enableLocationTracking(): UseCaseResult<Unit> {
        val device = loadDevice() ?: run {
            val exception = UseCaseResult.Error(UseCaseError.DEVICE_NOT_FOUND_ERROR, ResourceText(R.string.unknown_error))
            Log2.log("Current device not found!")
            return exception
        }
        val updatedDevice = device.copy(deviceLocationState = LocationDetectionState.ENABLING)
        deviceRepository.saveDevice(updatedDevice, false)

        val location = locationProvider.requestCurrentLocation(5000L)
        if (location == null) {
            val updatedDevice2 = updatedDevice.copy(deviceLocationState = LocationDetectionState.DISABLED)
            // DISABLED is saved before cancelUnusedLocationUpdates, which reloads the device; in
            // the other order the stored ENABLING state would count as active and the
            // UpdateLocation job would stay scheduled.
            deviceRepository.saveDevice(updatedDevice2, true)
            cancelUnusedLocationUpdates()
            // Play services being there selects the location error; otherwise the services error.
            return if (PlayServicesAvailability.INSTANCE.isGooglePlayServicesAvailable(locationProvider.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS) {
                UseCaseResult.Error(RequestError.GET_LOCATION_ERROR, ResourceText(R.string.detect_location_error))
            } else {
                UseCaseResult.Error(UseCaseError.GOOGLE_SERVICES_ERROR, ResourceText(R.string.google_services_not_available))
            }
        }
        // With a fix, tracking is on: the device is ENABLED before its place is stored and uploaded.
        setDeviceStatus(updatedDevice, LocationDetectionState.ENABLED, false)
        // Room's withTransaction rolls back on an exception, so a failure in either insert leaves
        // neither row stored.
        database.withTransaction {
            reportBatteryAndLocation(location)
            reportLocation(location)
        }

        // SyncData is the same unique name used by updateDevice, setDeviceStatus and syncLocation,
        // so all these paths enqueue under one work name.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = OneTimeWorkRequestBuilder<SyncDataWorker>().setConstraints(constraints).build()
        workManager.enqueueUnique("SyncData", workRequest)
        PeriodicLocationWork.enqueue(workManager)
        return UseCaseResult.Success(Unit)
    }

    /**
     * Mirrors enableLocationTracking for the settings flag: isLocationOn is set true and saved
     * before the fix, and reverted to false if no fix arrives.
     */
    suspend fun pushSettingsToServer(): UseCaseResult<Unit> {
        val settings = repository.getSmartSearchSettings()
        settings.isLocationOn = true
        repository.saveUserData(settings)

        val location = locationProvider.requestCurrentLocation(5000L)
        if (location == null) {
            settings.isLocationOn = false
            // Saving false before cancelUnusedLocationUpdates lets that call see the settings as
            // inactive; the job is still kept if the device itself is not DISABLED.
            repository.saveUserData(settings)
            cancelUnusedLocationUpdates()
            return if (PlayServicesAvailability.INSTANCE.isGooglePlayServicesAvailable(locationProvider.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS) {
                UseCaseResult.Error(RequestError.GET_LOCATION_ERROR, ResourceText(R.string.detect_location_error))
            } else {
                UseCaseResult.Error(UseCaseError.GOOGLE_SERVICES_ERROR, ResourceText(R.string.google_services_not_available))
            }
        }

        val settingsLocation = LastKnowLocationKt.toLastKnownLocation(location)
        repository.saveLastLocation(settingsLocation)

        // buildAndSaveSettings returns the settings text; its bytes go to all nodes on the
        // /sync_settings path after the new last location is stored.
        val jsonString = repository.buildAndSaveSettings()
            .toByteArray()
        apiClient.sendToAll("/sync_settings", jsonString)
        PeriodicLocationWork.enqueue(workManager)
        return UseCaseResult.Success(Unit)
    }

    /**
     * Looks up a device by the given string and saves that same record again with the second
     * saveDevice argument true, inside a transaction; no field is changed here, and an unknown id
     * returns UNKNOWN_ERROR.
     */
    suspend fun renameDevice(newName: String): UseCaseResult<Unit> {
        val connectivityResult = deviceRepository.getDevice(newName) ?: run {
            return UseCaseResult.Error(RequestError.UNKNOWN_ERROR, ResourceText(R.string.unknown_error))
        }

        database.withTransaction {
            deviceRepository.saveDevice(connectivityResult, true)
        }

        return UseCaseResult.Success(Unit)
    }

    suspend fun disableDevice(): UseCaseResult<Unit> {
        val device = loadDevice() ?: run {
            return UseCaseResult.Error(RequestError.UNKNOWN_ERROR, ResourceText(R.string.unknown_error))
        }

        // Saving DISABLED before cancelUnusedLocationUpdates is what lets the UpdateLocation job
        // be cancelled, provided the settings flag is off too.
        val updatedDevice = device.copy(deviceLocationState = LocationDetectionState.DISABLED)
        deviceRepository.saveDevice(updatedDevice, true)
        cancelUnusedLocationUpdates()
        return UseCaseResult.Success(Unit)
    }

    suspend fun disableSettings(): UseCaseResult<Unit> {
        val settings = repository.getSmartSearchSettings()
        settings.isLocationOn = false
        repository.saveUserData(settings)

        // Cancels the UpdateLocation job only if the device is missing or DISABLED; otherwise
        // device tracking keeps it alive.
        cancelUnusedLocationUpdates()
        return UseCaseResult.Success(Unit)
    }

    suspend fun loadDevice(): Device? {
        // The current device is the one whose id matches deviceInfo.id; null when the repository
        // has no such record.
        val deviceId = deviceInfo.id
        return deviceRepository.getDevice(deviceId)
    }

    suspend fun getDeviceInfo(deviceId: String): DeviceDetails? {
        val currentInfo = deviceInfo.id
        val connectivityResult = deviceRepository.getDevice(deviceId) ?: return null

        // True only when the requested id is this device's own id.
        val currentDeviceInfo = deviceId == currentInfo
        val id = connectivityResult.deviceId
        // Keeps the text before the first slash, e.g. "14/abc" gives "14"; split always yields at
        // least one element, so a string without a slash is kept whole.
        val osVersion = connectivityResult.deviceOsInfo.split("/").firstOrNull().orEmpty()
        val deviceName = connectivityResult.deviceName
        val code = connectivityResult.deviceColor
        val lastUpdateDateTime = connectivityResult.deviceUpdateTimestamp
        // updatedAt is read as epoch milliseconds.
        val formattedDate = DateFormat.getDateInstance(DateFormat.SHORT).format(Date(lastUpdateDateTime))

        return DeviceDetails(
            id,
            osVersion,
            deviceName,
            code,
            currentDeviceInfo,
            formattedDate
        )
    }

    suspend fun syncIfEnabled(): UseCaseResult<Unit> {
        // With getSettingsSnapshot false this returns Success without doing anything.
        if (!repository.getSettingsSnapshot()) {
            return UseCaseResult.Success(Unit)
        }
        // Exceptions thrown by pushSettingsToServer become UNKNOWN_ERROR, while its own error
        // results pass through unchanged.
        return runCatchingSuspend { pushSettingsToServer() }
    }

    suspend fun updateIfEnabled(deviceId: String): UseCaseResult<Unit> {
        if (!repository.getSettingsSnapshot()) {
            return UseCaseResult.Success(Unit)
        }
        // Passes deviceId to renameDevice under the same guard and exception handling as
        // syncIfEnabled.
        return runCatchingSuspend { renameDevice(deviceId) }
    }

    suspend fun updateDevice(id: String, name: String, prevStatus: Int) {
        // An unknown id returns silently: nothing is saved and no job is enqueued.
        val connectivityResult = deviceRepository.getDevice(id) ?: return
        // The prevStatus argument is stored as deviceColor.
        val updatedDevice = connectivityResult.copy(deviceName = name, deviceColor = prevStatus)
        deviceRepository.saveDevice(updatedDevice, true)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = OneTimeWorkRequestBuilder<SyncDataWorker>().setConstraints(constraints).build()
        workManager.enqueueUnique("SyncData", workRequest)
    }

    suspend fun reportBatteryAndLocation(location: Location) {
        val intentFilter = IntentFilter("android.intent.action.BATTERY_CHANGED")
        // Registering a null receiver for BATTERY_CHANGED only returns the last sticky battery
        // intent, or null; nothing stays registered.
        val batteryStatus = context.registerReceiver(null as BroadcastReceiver?, intentFilter)

        val pair = if (batteryStatus != null) {
            val status: Int = batteryStatus.getIntExtra("status", -1)
            // A FULL battery counts as charging as well as CHARGING.
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            val level: Int = batteryStatus.getIntExtra("level", -1)
            val scale: Int = batteryStatus.getIntExtra("scale", -1)
            // Scales the raw level to a percentage with integer division, e.g. level 45 on scale
            // 50 gives 45 * 100 / 50 = 90.
            val batteryLevel: Int = level * 100 / scale.toInt()
            Pair(batteryLevel, isCharging)
        } else {
            // Without a battery intent the record stores 0 percent and not charging.
            Pair(0, false)
        }

        val batteryState = pair.first
        val isCharging = pair.second
        // The timestamp is the time of the insert, not the time of the fix.
        val record = DeviceState(
            deviceInfo.id,
            "9.7.5",
            batteryState,
            isCharging,
            location.latitude,
            location.longitude,
            ActivityType.UNKNOWN,
            System.currentTimeMillis(),
            false,
            false
        )
        deviceRepository.statusDao.insert(record)
    }

    suspend fun reportLocation(location: Location) {
        val now = System.currentTimeMillis()
        // A fresh random UUID per call means each fix adds a new row; create and update timestamps
        // start equal and the row is stored as not synced and not deleted.
        val deviceLocation = DeviceLocation(
            locationId = UUID.randomUUID().toString(),
            deviceId = deviceInfo.id,
            latitude = location.latitude,
            longitude = location.longitude,
            activityType = ActivityType.UNKNOWN,
            deviceLocationCreateTimestamp = now,
            deviceLocationUpdateTimestamp = now,
            deviceLocationSynced = false,
            deviceLocationDeleted = false
        )
        deviceRepository.locationDao.insert(deviceLocation)
    }

    suspend fun setDeviceStatus(
        device: Device?,
        newStatus: LocationDetectionState,
        shouldSync: Boolean
    ) {
        // A null device or an unchanged state returns early, so then no status write, cancellation
        // or sync job happens.
        if (device == null) return

        val oldStatus = device.deviceLocationState
        if (oldStatus == newStatus) return
        // Writes only the status column through the DAO instead of saving the whole device record.
        deviceRepository.deviceDao.updateStatus(device.deviceId, newStatus)
        // The cancellation check runs after the status write, so it reads DISABLED from storage.
        if (newStatus == LocationDetectionState.DISABLED) {
            cancelUnusedLocationUpdates()
        }
        if (shouldSync) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest = OneTimeWorkRequestBuilder<SyncDataWorker>().setConstraints(constraints).build()
            workManager.enqueueUnique("SyncData", workRequest)
        }
    }

    /**
     * The UpdateLocation job is cancelled only when both sources are inactive; a missing device
     * counts as inactive, e.g. device ENABLING with settings off keeps the job.
     */
    suspend fun cancelUnusedLocationUpdates() {
        val device = loadDevice()
        val isDeviceActive = device != null && device.deviceLocationState != LocationDetectionState.DISABLED
        val isSettingsActive = repository.isLocationOn()

        if (!isDeviceActive && !isSettingsActive) {
            workManager.cancelUnique("UpdateLocation")
        }
    }

    suspend fun syncLocation() {
        val device = loadDevice() ?: return

        val isSignedIn = repository.isSignedIn()
        val isLocationOn = repository.isLocationOn()
        val isDeviceDisabled = device.deviceLocationState == LocationDetectionState.DISABLED
        val isTrackingOn = !isDeviceDisabled

        // All four checks must pass before a fix is requested; being signed in alone is not
        // enough.
        if (isSignedIn && permissionChecker.hasLocationPermission() &&
            locationProvider.isLocationEnabled() && locationServicesChecker.isAllowed()
        ) {
            // No fix within the request returns without touching the stored state.
            val location = locationProvider.requestCurrentLocation(5000L) ?: return

            // Database writes and the upload depend on the device not being DISABLED, while the
            // last-location broadcast below depends only on the settings flag, so either can run
            // without the other.
            if (isTrackingOn) {
                database.withTransaction {
                    reportBatteryAndLocation(location)
                    reportLocation(location)
                }

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val workRequest = OneTimeWorkRequestBuilder<SyncDataWorker>().setConstraints(constraints).build()
                workManager.enqueueUnique("SyncData", workRequest)
            }

            if (!isLocationOn) {
                return
            }

            val settingsLocation = LastKnowLocationKt.toLastKnownLocation(location)
            repository.saveLastLocation(settingsLocation)

            // The fix is serialized as LastKnowLocation JSON and sent to all nodes on the
            // /sync_location path.
            val jsonString = json.encodeToString(LastKnowLocation.serializer(), settingsLocation)
                .toByteArray()
            apiClient.sendToAll("/sync_location", jsonString)
            return
        }
        // A device that is already DISABLED is left as it is when the checks fail.
        if (isTrackingOn) {
            // With isSignedIn true but another check failing, the status becomes
            // PERMISSION_NOT_GRANTED; otherwise it becomes DISABLED.
            val newStatus = if (isSignedIn) LocationDetectionState.PERMISSION_NOT_GRANTED else LocationDetectionState.DISABLED
            setDeviceStatus(device, newStatus, shouldSync = true)
        }
    }

    /** A failure inside block is logged and reported as the unknown error. */
    private suspend fun runCatchingSuspend(block: suspend () -> UseCaseResult<Unit>): UseCaseResult<Unit> =
        try {
            // Only thrown Exceptions are caught here; an Error result returned by block is passed
            // on unchanged.
            block()
        } catch (e: Exception) {
            Log2.logger.error(e, "runCatchingSuspend")
            UseCaseResult.Error(RequestError.UNKNOWN_ERROR, ResourceText(R.string.unknown_error))
        }
}
