/*
 * WorkManager worker that updates the location. doWork hands the worker itself to
 * UpdateLocationCoroutine on the IO dispatcher, and that coroutine uses the lazily resolved
 * dependencies and the location client held here. isDeviceIdle logs several power states but
 * decides only from doze mode. getForegroundInfo supplies the silent ongoing notification that
 * WorkManager shows when this work runs in the foreground. PhoneConnectionService queues this
 * worker as expedited work, and on versions before Android 12 expedited work runs as a foreground
 * service that needs this notification.
 */
package com.ua.selvirex.antitheft.workers

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.ua.selvirex.antitheft.R
import unnamed.DeviceLocationSync
import com.ua.selvirex.antitheft.db.AppDatabase
import kotlinx.serialization.json.Json
import unnamed.LocationHelper
import unnamed.PreferencesRepository
import unnamed.UpdateLocationCoroutine
import unnamed.WearNodeManager
import unnamed.WorkManagerHandle
import com.ua.selvirex.antitheft.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppColors
import unnamed.AppLogger
import unnamed.BatteryOptimizationChecker
import unnamed.ClientOptions
import unnamed.ClientSettings
import unnamed.ColorConversions
import unnamed.LocationClient
import unnamed.BluetoothRepository
import unnamed.BatteryOptimizationNotifier
import unnamed.NotificationBuilder
import unnamed.PermissionChecker
import unnamed.get
import org.koin.core.component.KoinComponent

class UpdateLocationWorker(
    val context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    /**
     * Each dependency is resolved on its first .value, so ones the run never reads are never
     * built.
     */
    val workScheduler: Lazy<WorkManagerHandle> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val preferencesRepository: Lazy<PreferencesRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val globalSearchRepository: Lazy<DeviceLocationSync> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val database: Lazy<AppDatabase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val notificationHelper: Lazy<BatteryOptimizationNotifier> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val bluetoothRepository: Lazy<BluetoothRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val batteryOptimizationHelper: Lazy<BatteryOptimizationChecker> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val permissionChecker: Lazy<PermissionChecker> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val locationServiceChecker: Lazy<LocationHelper> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val json: Lazy<Json> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val messageSender: Lazy<WearNodeManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * Built eagerly when the worker is constructed, unlike the lazy dependencies above.
     */
    val fusedLocationClient: LocationClient =
        LocationClient(context, LocationClient.api, ClientOptions.none, ClientSettings.defaultSettings)

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            UpdateLocationCoroutine(this@UpdateLocationWorker).run()
        }
    }

    /**
     * Only doze mode decides the result; the other values are read for the debug log. Low-power
     * standby and light idle exist only from TIRAMISU (API 33), so on older versions they are
     * logged as false.
     */
    fun isDeviceIdle(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isDeviceIdleMode = powerManager.isDeviceIdleMode

        val isLowPowerStandbyEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            powerManager.isLowPowerStandbyEnabled
        } else {
            false
        }

        val isDeviceLightIdleMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            powerManager.isDeviceLightIdleMode
        } else {
            false
        }

        // Read only for the log line below.
        val isBatteryOptimizationDisabled = batteryOptimizationHelper.value.isBatteryOptimizationDisabled()

        AppLogger.tree.debug(
            "Trying to get location: isDeviceIdleMode = %b, isLowPowerStandbyEnabled = %b, " +
                    "isDeviceLightIdleMode = %b, isBatteryOptimizationDisabled = %b",
            isDeviceIdleMode,
            isLowPowerStandbyEnabled,
            isDeviceLightIdleMode,
            isBatteryOptimizationDisabled
        )

        // Example: doze off with light idle on gives false.
        return isDeviceIdleMode
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val factory = notificationHelper.value
        val appContext = factory.context
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. FLAG_UPDATE_CURRENT replaces
        // the extras of an existing matching intent, and request code 0 keeps it that same intent.
        val contentIntent = PendingIntent.getActivity(
            appContext,
            0,
            MainActivity.getIntent(appContext, null),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationBuilder(appContext, "find_my_phone_location_service_channel")
        builder.visibility = -1
        builder.level = 3
        val appName = appContext.getString(R.string.app_name)
        // The description string is formatted with the app name.
        builder.contentText = NotificationBuilder.limitLength(
            appContext.getString(R.string.background_location_description, appName)
        )
        builder.contentIntent = contentIntent
        val notification = builder.notification
        notification.icon = R.drawable.baseline_public_24
        builder.color = ColorConversions.toArgb(AppColors.accent)
        builder.setFlag(2, true)
        builder.showWhen = false
        // The zero vibration pattern, the null sound and silent=true together keep the
        // notification from alerting.
        notification.vibrate = longArrayOf(0L)
        builder.setSound(null)
        builder.silent = true
        val builtNotification = builder.build()
        // Both branches use notification id 2133, so only one such notification is shown. From Q a
        // foreground service type is passed; below Q the type is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ForegroundInfo(2133, builtNotification, 8)
        }
        return ForegroundInfo(2133, builtNotification, 0)
    }
}
