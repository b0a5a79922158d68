/*
 * Gives access to the device, device-state and device-location DAOs of one AppDatabase, and saves
 * devices. With sync requested, it also schedules a network-bound SyncDataWorker through the
 * injected work manager handle.
 */
package unnamed

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.db.AppDatabase
import com.ua.selvirex.antitheft.workers.SyncDataWorker

/** The device repository over the device, device state and device location tables. */
class DeviceRepository(private val database: AppDatabase, private val workManager: WorkManagerHandle) {
    /**
     * Each getter asks the database for its DAO on every access and caches nothing. storage is
     * just a second name for deviceDao.
     */
    val deviceDao: DeviceLocationStateDao get() = database.deviceDao()
    val statusDao: DeviceStateDao get() = database.deviceStateDao()
    val locationDao: DeviceLocationDao get() = database.deviceLocationDao()
    val storage: DeviceLocationStateDao get() = deviceDao

    suspend fun getDevice(deviceId: String): Device? = deviceDao.getDevice(deviceId) as Device?

    /** The row is stored unsynced; with sync set, SyncData is enqueued to upload it once a network exists. */
    suspend fun saveDevice(device: Device, sync: Boolean) {
        // deviceSynced is forced to false even when the caller passed true. The insert finishes
        // before anything is enqueued, so the row already exists by the time the worker can run.
        deviceDao.insert(device.copy(deviceSynced = false))
        if (sync) {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // Every call uses the same work name, so repeated saves all refer to one named
            // SyncData request.
            workManager.enqueueUnique("SyncData", OneTimeWorkRequestBuilder<SyncDataWorker>().setConstraints(constraints).build())
        }
    }
}
