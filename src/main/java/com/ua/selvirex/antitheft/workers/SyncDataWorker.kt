/*
 * Syncs devices, device states and locations with the server in both directions. It reads the
 * unsynced rows, sends them with the last update timestamp, marks exactly the sent rows synced,
 * stores the rows the server answers and saves the server's timestamp. The server call comes
 * before any marking, so if the call fails every row stays unsynced and the retry sends them
 * again. insertSynced is an extension on AppDatabase so other callers can store a SyncResponse the
 * same way.
 */
package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.DeviceLocation
import com.ua.selvirex.antitheft.DeviceState
import com.ua.selvirex.antitheft.db.AppDatabase
import com.ua.selvirex.antitheft.models.api.SyncRequest
import com.ua.selvirex.antitheft.models.api.SyncResponse
import unnamed.PreferencesRepository
import unnamed.SystemApiClient
import unnamed.get
import timber.log.Timber
import org.koin.core.component.KoinComponent

class SyncDataWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            syncData()
        }
    }

    /**
     * Sends the rows the server does not have yet, marks them synced, and stores the rows the
     * server answers as synced. A failed call is retried.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun syncData(): Result {
        val database = get<AppDatabase>()
        return try {
            // The timestamp is saved only at the end of a full success, so after any failure the
            // next run sends the same timestamp again.
            val request = SyncRequest(get<PreferencesRepository>().getLastUpdateTimestamp())
            request.devices = database.deviceDao().getUnsynced() as List<Device>
            request.deviceStates = database.deviceStateDao().getUnsynced() as List<DeviceState>
            request.deviceLocations = database.deviceLocationDao().getUnsynced() as List<DeviceLocation>
            val response = get<SystemApiClient>().syncData(request)
            // Marks only the ids in the request, so rows written after the read stay unsynced for
            // the next run. The state rows are marked by their deviceId, and the location rows by
            // their locationId.
            database.deviceDao().markSynced(request.devices.map { row -> row.deviceId })
            database.deviceStateDao().markSynced(request.deviceStates.map { row -> row.deviceId })
            database.deviceLocationDao().markSynced(request.deviceLocations.map { row -> row.locationId })
            database.insertSynced(response)
            // Saved last: if storing the response throws, the old timestamp stays and
            // Result.retry() is returned.
            get<PreferencesRepository>().saveLastUpdateTimestamp(response.updateTimestamp)
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "SyncData")
            Result.retry()
        }
    }
}

/** Stores the rows the server answered, marked synced (after a sync, and the login's first sync). */
suspend fun AppDatabase.insertSynced(response: SyncResponse) {
    // Skips each null list. The synced flag is set on every row before insertAll, so the server's
    // rows are stored as already synced.
    response.devices?.let { rows ->
        rows.forEach { row -> row.deviceSynced = true }
        deviceDao().insertAll(rows)
    }
    response.deviceStates?.let { rows ->
        rows.forEach { row -> row.deviceStateSynced = true }
        deviceStateDao().insertAll(rows)
    }
    response.deviceLocations?.let { rows ->
        rows.forEach { row -> row.deviceLocationSynced = true }
        deviceLocationDao().insertAll(rows)
    }
}
