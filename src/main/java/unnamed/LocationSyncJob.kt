package unnamed

import com.ua.selvirex.antitheft.services.PhoneConnectionService
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker

class LocationSyncJob(
    private val service: PhoneConnectionService,
    private val deviceAddress: String,
    private val variant: Int
) {
    suspend fun run() {
        // Variant 0 pushes the app settings; every other value schedules a location update.
        when (variant) {
            0 -> syncAllLocations()
            else -> scheduleUpdate()
        }
    }

    suspend fun syncAllLocations() {
        val value = service.preferencesRepository.value
        val s: String = value.getLastKnownLocationsJson()
        val client = service.messageClient.value
        // Settings travel as UTF-8 bytes to the node at deviceAddress on the /sync_all_locations
        // path.
        val bytes = s.toByteArray(Charsets.UTF_8)
        client.sendMessage(deviceAddress, "/sync_all_locations", bytes)
    }

    suspend fun scheduleUpdate() {
        service.sendStartAppSuccess(deviceAddress)
        val value = service.workManager.value
        val nd = OneTimeWorkBuilder(UpdateLocationWorker::class.java).expedite()
        // This single pair is the only input data given to the worker.
        val ozs = arrayOf(KeyValuePair("uniqueWorkName", "UpdateLocationOnce"))
        val u = DataBuilder(0)
        val oz = ozs[0]
        val a2 = oz.first as String
        val b2 = oz.second
        u.put(b2, a2)
        val v = u.build()
        nd.workSpec.inputData = v
        // The work is enqueued under the same name that the worker receives as its uniqueWorkName
        // input.
        value.enqueueUnique("UpdateLocationOnce", nd.build())
        val value1 = service.messageClient.value
        value1.updateCapabilityNodes()
    }
}
