/*
 * Fetches the current FCM token, stores it locally and sends it to the server only when it differs
 * from the last token sent.
 */
package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.messaging.FirebaseMessaging
import com.ua.selvirex.antitheft.models.api.SaveFcmTokenRequest
import kotlinx.coroutines.tasks.await
import unnamed.PreferencesRepository
import unnamed.SystemApiClient
import unnamed.get
import timber.log.Timber
import org.koin.core.component.KoinComponent

class UpdateFcmWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            updateFcm()
        }
    }

    /**
     * Sends the current FCM token to the server when it differs from the last one sent. A failed
     * call is retried.
     */
    private suspend fun updateFcm(): Result {
        val preferences = get<PreferencesRepository>()
        return try {
            // await suspends until the Play Services task finishes; a failed task throws and
            // becomes Result.retry().
            val token = get<FirebaseMessaging>().token.await()
            // The token is stored every time, whether or not it is sent.
            preferences.saveFcmToken(token)
            if (token != preferences.getLastSentFcmToken()) {
                get<SystemApiClient>().saveDeviceFcmToken(SaveFcmTokenRequest(token))
                // Recorded only after the server call returns, so a failed send leaves the old
                // value and the retry sends the token again.
                preferences.saveLastSentFcmToken(token)
            }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "UpdateFcm")
            Result.retry()
        }
    }
}
