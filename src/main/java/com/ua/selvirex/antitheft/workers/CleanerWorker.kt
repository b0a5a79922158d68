/*
 * Deletes rows that are flagged both deleted and synced from the device_location, device_state and
 * device tables in one transaction, on the IO dispatcher.
 */
package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ua.selvirex.antitheft.db.AppDatabase
import unnamed.get
import org.koin.core.component.KoinComponent

class CleanerWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) { cleanup() }
    }

    /**
     * Removes the rows that were deleted and that the server already has.
     */
    private fun cleanup(): Result {
        val database = get<AppDatabase>()
        // Runs all three deletes in one transaction, so they commit together or not at all.
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            // A row goes only when both flags equal 1. A row that is deleted but not yet synced
            // stays, so the sync worker can still send the deletion.
            db.execSQL("DELETE FROM device_location WHERE deviceLocationDeleted = ? AND deviceLocationSynced = ?", arrayOf<Any>(1, 1))
            db.execSQL("DELETE FROM device_state WHERE deviceStateDeleted = ? AND deviceStateSynced = ?", arrayOf<Any>(1, 1))
            db.execSQL("DELETE FROM device WHERE deviceDeleted = ? AND deviceSynced = ?", arrayOf<Any>(1, 1))
        }
        // An exception in the transaction leaves doWork unhandled instead of becoming a retry.
        return Result.success()
    }
}
