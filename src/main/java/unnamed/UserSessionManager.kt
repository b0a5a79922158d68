/*
 * Manages the signed-in session on this device. Login sends the auth token with a description of
 * the device to the server, stores the returned profile and settings, then schedules background
 * work. Logout clears session data and cancels that work, using the same unique names ("Cleaner",
 * "UpdateFcm", "UpdateLocation") that scheduling uses. Within activateUser, syncUserProfile runs
 * before any work is enqueued, and location work starts only if the stored device record allows
 * it.
 */
package unnamed

import android.os.Build
import android.os.Bundle

import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.db.AppDatabase
import com.ua.selvirex.antitheft.enums.LocationDetectionState
import com.ua.selvirex.antitheft.models.api.LoginRequest
import com.ua.selvirex.antitheft.models.api.LoginResponse
import com.ua.selvirex.antitheft.workers.CleanerWorker
import com.ua.selvirex.antitheft.workers.UpdateFcmWorker
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker

import java.util.concurrent.TimeUnit
import androidx.work.NetworkType
import androidx.work.BackoffPolicy
import androidx.room.withTransaction

class UserSessionManager(
  val userRepository: PreferencesRepository,
  val firebaseAuth: FirebaseAuthRepository,
  val deviceRepository: DeviceRepository,
  val credentialFetcher: CredentialFetcher,
  val apiClient: AuthApiClient,
  val deviceInfo: DeviceInfo,
  val sessionClearer: SessionClearer,
  val tokenService: TokenProvider,
  val analytics: Analytics,
  val appScope: AppScope,
  val database: AppDatabase,
  val workManager: WorkManagerHandle,
) {

  suspend fun loadOfferEndTime(offer: oz3<String, *>): Long {
    // A stored value of 0 means no end time is set yet. For TIMED_OFFER with now = 1,000,000 ms,
    // the end time becomes 1,000,000 + 259,200,000 = 260,200,000. Any other offer stores 0, so it
    // takes this branch again on every call.
    var endTimestamp = userRepository.getOfferEndTimestamp(offer.a)
    if (endTimestamp == 0L) {
      endTimestamp = if (offer == Offers.TIMED_OFFER) System.currentTimeMillis() + TimeUnit.HOURS.toMillis(72) else 0L
      userRepository.saveStringPreference("${offer.a}_offer_end_timestamp", endTimestamp)
    }
    return endTimestamp
  }

  /**
   * Finalizes any session related tasks when user logs out.
   */
  suspend fun onLoggedOut() {
    // The session is cleared before removeLocationWork runs, so isLocationOn() is read from
    // whatever the clear leaves stored.
    sessionClearer.clear()
    analytics.logger.setUserProperty("isLoggedInUser", "false")
    workManager.cancelUnique("Cleaner")
    workManager.cancelUnique("UpdateFcm")
    removeLocationWork()
  }

  /**
   * Handles user login completion and initializes the user session.
   */
  suspend fun activateUser(authToken: String?): Any? {
    // A null token returns an error before any network call or stored state changes.
    val token =
      authToken ?: return ErrorResult(
        ErrorType.Auth,
        ResourceText(R.string.authorization_failed)
      )

    val pushToken = tokenService.fetchToken()
    val deviceId = deviceInfo.id
    val manufacturer = Build.MANUFACTURER
    var model = Build.MODEL
    // With manufacturer "Acme" and model "Acme X1", the model becomes "X1". The inequality check
    // skips a model equal to the manufacturer, which the substring could not trim.
    if (model != manufacturer && model.startsWith(manufacturer, ignoreCase = false)) {
      // Drop the manufacturer prefix and the separator that follows it
      model = model.substring(manufacturer.length + 1, model.length)
    }
    // Each login picks one of the 16 colours at random for the device record.
    val color = listOf(
      DeviceColor1,
      DeviceColor2,
      DeviceColor3,
      DeviceColor4,
      DeviceColor5,
      DeviceColor6,
      DeviceColor7,
      DeviceColor8,
      DeviceColor9,
      DeviceColor10,
      DeviceColor11,
      DeviceColor12,
      DeviceColor13,
      DeviceColor14,
      DeviceColor15,
      DeviceColor16,
    ).random()
    val createdAt = System.currentTimeMillis()
    val updatedAt = System.currentTimeMillis()

    // A newly registered device always starts with location detection DISABLED. The two timestamps
    // come from separate clock reads, so they can differ slightly.
    val device = Device(deviceId, model, ColorConversions.toArgb(color), LocationDetectionState.DISABLED, deviceInfo.description, updatedAt, createdAt, false, false)
    val request = LoginRequest(token, pushToken, device)
    val response = apiClient.client.login(request)

    syncUserProfile(response)
    userRepository.saveFcmToken(pushToken)
    userRepository.saveLastSentFcmToken(pushToken)

    analytics.logger.setUserProperty("isLoggedInUser", "true")

    // Only a connected-network requirement is set. These constraints apply to the UpdateFcm work
    // alone, and the Cleaner work is enqueued without them.
    val constraints = JobConstraints(
      ConnectivityCheck(null),
      NetworkType.CONNECTED,
      false,
      false,
      false,
      false,
      -1L,
      -1L,
      emptySet<Any>()
    )
    // Runs daily. Failed runs are retried with a linear backoff of 2 hours.
    val updateFcmBuilder = PeriodicWorkBuilder(
      UpdateFcmWorker::class.java,
      1L,
      TimeUnit.DAYS,
      15L
    ).setBackoffCriteria(BackoffPolicy.LINEAR, 2L, TimeUnit.HOURS)
    updateFcmBuilder.workSpec.constraints = constraints
    workManager.enqueueUniquePeriodic("UpdateFcm", updateFcmBuilder.build())

    val cleanerRequest = PeriodicWorkBuilder(CleanerWorker::class.java, 1L, TimeUnit.DAYS, 30L)
      .build()
    workManager.enqueueUniquePeriodic("Cleaner", cleanerRequest)

    scheduleLocationUpdate()

    return SuccessResult(response.user)
  }

  /**
   * Stores the user profile details returned by the server
   */
  suspend fun syncUserProfile(response: LoginResponse) {
    val settingsJson = response.userSettings
    // Settings are imported only when the response includes them. Otherwise the stored settings
    // stay as they are, though they are still marked as synced.
    if (settingsJson != null) userRepository.importFromJson(settingsJson)
    userRepository.saveAuthToken(response.token)
    userRepository.setSettingsSynced()
    userRepository.saveLastSettingsUpdateTimestamp(response.settingsUpdateTimestamp)
    userRepository.saveUser(response.user)
    // The registration event is logged only on a first login.
    if (response.isFirstLogin) analytics.logger.logEvent("user_registered_event", Bundle())
    val transactionBlock = FirstSyncTransaction(response.firstSyncResponse, this, null, 8)
    // Runs the first-sync block inside a Room transaction, so its database writes commit or roll
    // back together.
    database.withTransaction(transactionBlock)
  }

  suspend fun setPaidUser(paid: Boolean) {
    userRepository.setPaidUser(paid)
    analytics.logger.setUserProperty("isPaidUser", paid.toString())
  }

  /**
   * Loads this device's record and schedules one-time location update work
   */
  suspend fun scheduleLocationUpdate() {
    val deviceId = deviceInfo.id
    val device = deviceRepository.getDevice(deviceId)
    // Nothing is scheduled when there is no local record or detection is DISABLED. This also
    // covers a device whose record still holds the value set at login.
    if (device != null && device.deviceLocationState != LocationDetectionState.DISABLED) {
      val requestBuilder = OneTimeWorkBuilder(UpdateLocationWorker::class.java).expedite()
      val dataBuilder = DataBuilder(0)
      dataBuilder.put("UpdateLocationOnce", "uniqueWorkName")
      requestBuilder.workSpec.input = dataBuilder.build()
      val request = requestBuilder.build()
      workManager.enqueueUnique("UpdateLocationOnce", request)
      // Periodic location work is enqueued together with the one-time expedited request.
      PeriodicLocationWork.enqueue(workManager)
    }
  }

  /**
   * Cancels location update work when the stored flag is off
   */
  suspend fun removeLocationWork() {
    // Work is cancelled only when isLocationOn() returns false.
    if (!userRepository.isLocationOn()) {
      workManager.cancelUnique("UpdateLocation")
    }
  }
}
