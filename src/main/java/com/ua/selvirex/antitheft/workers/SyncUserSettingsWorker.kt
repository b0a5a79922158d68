/*
 * Sends this phone's exported settings and their two timestamps to the server and imports any
 * settings the server sends back. The run is skipped when the settings are already synced, unless
 * the input data asks for forceSync.
 */
package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ua.selvirex.antitheft.models.api.SyncUserSettingsRequest
import unnamed.PreferencesRepository
import unnamed.SystemApiClient
import unnamed.get
import timber.log.Timber
import org.koin.core.component.KoinComponent

class SyncUserSettingsWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            syncUserSettings()
        }
    }

    /**
     * Sends this phone's settings unless they are synced and no forceSync was asked; settings the
     * server answers (newer than these) are imported. A failed call is retried.
     */
    private suspend fun syncUserSettings(): Result {
        val preferences = get<PreferencesRepository>()
        // forceSync defaults to false. With forceSync=true the request is sent even when
        // isSettingsSynced() returns true.
        if (!inputData.getBoolean("forceSync", false) && preferences.isSettingsSynced()) {
            return Result.success()
        }
        return try {
            // Arguments in order: the exported settings, the last local update time and the last
            // sync time.
            val request = SyncUserSettingsRequest(
                preferences.exportSettings(),
                preferences.getLastSettingsUpdateTimestamp(),
                preferences.getLastSettingsSyncTimestamp(),
            )
            // When userSettings is null nothing is imported, and the run still succeeds.
            get<SystemApiClient>().syncUserSettings(request).userSettings?.let { preferences.importFromJson(it) }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "SyncUserSettings")
            Result.retry()
        }
    }
}
