package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DependencyComponent

/**
 * This worker runs cleanup() on Dispatchers.IO and hands its Result to WorkManager.
 */
class CleanerWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), DependencyComponent {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) { cleanup() }
    }
}
