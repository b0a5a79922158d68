package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DependencyComponent

class UpdateFcmWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), DependencyComponent {

    /**
     * This runs updateFcm() on Dispatchers.IO and returns its Result unchanged.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            updateFcm()
        }
    }
}
