/*
 * Handles one request for a connected device address. Variant 0 sends the stored last-known
 * locations JSON back to that device. Any other variant acknowledges the app start and enqueues an
 * expedited one-time location update work request.
 */
package unnamed

import com.ua.selvirex.antitheft.services.PhoneConnectionService
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker

class LocationSyncJob(
    private val service: PhoneConnectionService,
    private val deviceAddress: String,
    private val variant: Int
) {
    suspend fun run() {
        // Only 0 selects the sync, so negative or any other numbers schedule an update.
        when (variant) {
            0 -> syncAllLocations()
            else -> scheduleUpdate()
        }
    }

    suspend fun syncAllLocations() {
        val preferences = service.preferencesRepository.value
        val locationsJson: String = preferences.getLastKnownLocationsJson()
        val client = service.messageClient.value
        // The JSON travels as UTF-8 bytes on the "/sync_all_locations" path. An empty string sends
        // zero bytes.
        val bytes = locationsJson.toByteArray(Charsets.UTF_8)
        client.sendMessage(deviceAddress, "/sync_all_locations", bytes)
    }

    suspend fun scheduleUpdate() {
        // The acknowledgement goes out before any work is enqueued.
        service.sendStartAppSuccess(deviceAddress)
        val workManager = service.workManager.value
        val builder = OneTimeWorkBuilder(UpdateLocationWorker::class.java).expedite()
        // The single input entry stores "UpdateLocationOnce" under the key "uniqueWorkName" in the
        // work request's input data.
        val entries = arrayOf(Pair("uniqueWorkName", "UpdateLocationOnce"))
        val dataBuilder = DataBuilder(0)
        val entry = entries[0]
        val key = entry.first as String
        val value = entry.second
        dataBuilder.put(value, key)
        builder.workSpec.input = dataBuilder.build()
        workManager.enqueueUnique("UpdateLocationOnce", builder.build())
        // Capability nodes are refreshed only after the work has been enqueued.
        service.messageClient.value.updateCapabilityNodes()
    }
}
