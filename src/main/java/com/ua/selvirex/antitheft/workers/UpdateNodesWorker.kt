package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ua.selvirex.antitheft.JobOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class UpdateNodesWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), JobOwner {

    // A new job is created on every access
    override val job get() = Job()

    /**
     * Switches to the IO dispatcher, then always returns success, so WorkManager never retries this run.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        Result.success()
    }
}
