package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ua.selvirex.antitheft.G50
import com.ua.selvirex.antitheft.QJ
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class UpdateNodesWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), G50 {

    // A new job is created on every access
    override val job get() = Job()

    /**
     * Switches to QJ.c, then always returns success, so WorkManager never retries this run.
     */
    override suspend fun doWork(): Result = withContext(QJ.c) {
        Result.success()
    }
}
