/*
 * Builds and saves the settings record and sends its bytes to every watch node on
 * "/sync_settings". It uses the same buildAndSaveSettings call as
 * PhoneConnectionService.sendStartAppSuccess.
 */
package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PreferencesRepository
import unnamed.WearNodeManager
import unnamed.get
import org.koin.core.component.KoinComponent

class UpdateWatchSettingsWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            updateWatchSettings()
        }
    }

    /** The watch record of the settings goes to every known watch node on "/sync_settings". */
    suspend fun updateWatchSettings(): Result {
        val settings = get<PreferencesRepository>().buildAndSaveSettings()
        // String.toByteArray() defaults to UTF-8, the same encoding sendStartAppSuccess uses.
        get<WearNodeManager>().sendToAll("/sync_settings", settings.toByteArray())
        // No exception is caught here, so a failed send fails the work instead of retrying it.
        return Result.success()
    }
}
