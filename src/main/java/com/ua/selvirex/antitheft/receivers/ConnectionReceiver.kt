/*
 * Reacts to Bluetooth link changes. A connection records a timestamp and schedules a
 * watch-settings refresh. A disconnection of a known watch may start the alarm service and may
 * schedule a one-off location update. onReceive takes the device from the intent, calls goAsync
 * and runs the matching handler on a new IO coroutine scope next to a watchdog job; both share a
 * cancel flag and the pending result. handleDisconnected reads back the timestamp that
 * handleConnected saved, so it can ignore disconnects that come soon after a reconnect.
 */
package com.ua.selvirex.antitheft.receivers

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker
import com.ua.selvirex.antitheft.workers.UpdateWatchSettingsWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi
import unnamed.AlarmSnapshot
import unnamed.DataBuilder
import unnamed.KoinAware
import unnamed.NodeRepository
import kotlin.Pair as LabeledValue
import unnamed.OneTimeWorkBuilder
import unnamed.PermissionChecker
import unnamed.PreferencesRepository
import unnamed.ScopeResolver
import unnamed.Tracker
import unnamed.WorkManagerHandle
import unnamed.hasAll
import unnamed.retryEventJob
import unnamed.runEventJob

@OptIn(KoinInternalApi::class)
class ConnectionReceiver : BroadcastReceiver(), KoinAware {

    /**
     * Resolved from the Koin root scope on first access. The synchronized lazy means concurrent
     * handlers share a single instance.
     */
    val permissionChecker: PermissionChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeResolver.resolve(
            PermissionChecker::class.java,
            KoinAware.koin().scopeRegistry.rootScope,
            null,
            null
        ) as PermissionChecker
    }
    val repository: PreferencesRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeResolver.resolve(
            PreferencesRepository::class.java,
            KoinAware.koin().scopeRegistry.rootScope,
            null,
            null
        ) as PreferencesRepository
    }

    /**
     * Any action other than ACL connect or disconnect is ignored. Such broadcasts never call
     * goAsync, so they finish as soon as onReceive returns.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.action

        if (action == BluetoothDevice.ACTION_ACL_CONNECTED ||
            action == BluetoothDevice.ACTION_ACL_DISCONNECTED
        ) {
            // From API 33 the typed getParcelableExtra overload is used; older releases fall back
            // to the deprecated untyped call.
            val any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            }

            // A missing EXTRA_DEVICE yields null, and nothing runs.
            any?.let { device ->
                val disconnectEventJob: suspend () -> Unit = {
                    if (action == BluetoothDevice.ACTION_ACL_CONNECTED) {
                        handleConnected(device)
                    } else {
                        handleDisconnected(context, device)
                    }
                }
                // goAsync must be called inside onReceive. It keeps the broadcast alive after
                // return, and its pendingResult is handed to both jobs below.
                val pendingResult = goAsync()
                val canceled = AtomicBoolean(false)
                // Each broadcast gets its own scope. Under SupervisorJob, a failing child does not
                // cancel its sibling.
                val careerJob = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                val watchdogJob = careerJob.launch {
                    retryEventJob(canceled, pendingResult)
                }
                careerJob.launch {
                    runEventJob(
                        disconnectEventJob,
                        this@ConnectionReceiver,
                        canceled,
                        pendingResult,
                        watchdogJob,
                        careerJob
                    )
                }
            }
        }
    }

    /**
     * The saved timestamp is what handleDisconnected compares against, so disconnects shortly
     * after this call do not raise the alarm.
     */
    suspend fun handleConnected(
        device: BluetoothDevice
    ) {
        repository.saveNodeConnectionTimestamp(
            macAddress = device.address,
            timestamp = System.currentTimeMillis()
        )
        val workManager = ScopeResolver.resolve(
            WorkManagerHandle::class.java,
            KoinAware.koin().scopeRegistry.rootScope,
            null,
            null
        ) as WorkManagerHandle
        val builder = OneTimeWorkBuilder(UpdateWatchSettingsWorker::class.java)
        // Starts the refresh 5000 ms after the connection. Work enqueued under the same unique
        // name "UpdateWatchSetting" is handled by the enqueueUnique call.
        builder.workSpec.initialDelay = 5000L
        // Throws IllegalArgumentException if now plus the delay would overflow a Long.
        require(Long.MAX_VALUE - System.currentTimeMillis() > builder.workSpec.initialDelay) {
            "The given initial delay is too large and will cause an overflow!"
        }
        workManager.enqueueUnique("UpdateWatchSetting", builder.build())
    }

    suspend fun handleDisconnected(
        context: Context,
        device: BluetoothDevice
    ) {
        // If any required permission is missing, the method returns before both the alarm check
        // and the location save.
        val permissionsGranted: Boolean = permissionChecker.context.hasAll(
            *PermissionChecker.permissions
        )
        if (permissionsGranted.not()) {
            return
        }
        val name: String? = device.name
        // The name is the lookup key for the watch node and the saved-location flag, so a device without
        // one is ignored.
        if (name.isNullOrEmpty()) {
            return
        }

        // The alarm fires only when every gate below passes. The gates are: alarm on disconnect is
        // enabled, the phone is not charging, the name matches a node, the timing is right, the
        // schedule window holds, and the DND check passes.
        val alarmOnDisconnect: Boolean = repository.isAlarmOnDisconnect()

        if (alarmOnDisconnect) {

            // Passing a null receiver returns the sticky ACTION_BATTERY_CHANGED intent without
            // registering anything. A null result counts as not charging.
            val isNotCharging: Boolean = context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )?.let { ifilter ->
                val status: Int = ifilter.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                status != BatteryManager.BATTERY_STATUS_CHARGING &&
                        status != BatteryManager.BATTERY_STATUS_FULL
            } ?: true

            if (isNotCharging) {
                // A name with no matching node is not a watch, so no alarm is raised.
                if (KoinAware.koin().get<NodeRepository>().findNode(name) != null) {
                    val connectionTimestamp: Long =
                        repository.getNodeConnectionTimestamp(device.address)
                    val bootMillis: Long = SystemClock.elapsedRealtime()
                    val timeSinceReconnectMillis: Long =
                        System.currentTimeMillis() - connectionTimestamp

                    // Both limits must be exceeded. For example, a disconnect 10 s after a
                    // reconnect (10000 ≤ 15000), or 18 s after boot, raises no alarm.
                    if (timeSinceReconnectMillis > 15000 && bootMillis > 20000) {
                        val alarmSettingsData: AlarmSnapshot =
                            AlarmSnapshot(repository.getSmartSearchSettings())

                        val calendar: Calendar = Calendar.getInstance()
                        // Minutes since midnight, in ms. For example, 14:30 gives 14·3600000 +
                        // 30·60000 = 52200000.
                        val currentMills: Long =
                            TimeUnit.HOURS.toMillis(calendar[Calendar.HOUR_OF_DAY].toLong()) +
                                    TimeUnit.MINUTES.toMillis(calendar[Calendar.MINUTE].toLong())

                        // A disabled schedule always passes. Otherwise the inclusive range must
                        // contain the current time; a start later than the end gives an empty
                        // range, so the check fails.
                        val dateAndTimeConditionTrue: Boolean =
                            alarmSettingsData.scheduleEnabled.not() ||
                                    currentMills in alarmSettingsData.scheduleStart..alarmSettingsData.scheduleEnd

                        val dndConditionTrue: Boolean = if (alarmSettingsData.dndEnabled) {
                            getDndCondition(context)
                        } else {
                            true
                        }

                        if (dateAndTimeConditionTrue && dndConditionTrue) {
                            try {
                                val alarmIntent = Intent(context, AlarmScreenService::class.java)
                                alarmIntent.action = "start_alarm_window"
                                alarmIntent.putExtra("is_disconnect", true)
                                // Any exception from starting the service is logged and swallowed,
                                // so the location save below still runs.
                                context.startForegroundService(alarmIntent)
                            } catch (e: Exception) {
                                Tracker.logThrowable(e)
                            }
                        }
                    }
                }
            }
        }

        // Runs whether or not the alarm on disconnect was on above or the alarm fired.
        if (repository.getBoolean("${name}_save_disconnection_location")) {
            val workManager = ScopeResolver.resolve(
                WorkManagerHandle::class.java,
                KoinAware.koin().scopeRegistry.rootScope,
                null,
                null
            ) as WorkManagerHandle
            val address: String = device.address
            // Expedited one-off work. Its input carries the device name, the address and the
            // unique work name.
            val builder = OneTimeWorkBuilder(UpdateLocationWorker::class.java).expedite()
            val pairs = arrayOf(
                LabeledValue("bluetooth_device_name", name),
                LabeledValue("bluetooth_device_address", address),
                LabeledValue("uniqueWorkName", "UpdateLocationForBluetoothDeviceOnce")
            )
            val dataBuilder = DataBuilder(0)
            for (pair in pairs) {
                dataBuilder.put(pair.second, pair.first)
            }
            builder.workSpec.input = dataBuilder.build()
            workManager.enqueueUnique("UpdateLocationForBluetoothDeviceOnce", builder.build())
        }
    }

    /**
     * Returns false only when zen_mode is 1, 2 or 3. For example, 2 suppresses the alarm, while 0
     * or any other value allows it.
     */
    private fun getDndCondition(
        context: Context
    ): Boolean {
        return try {
            // zen_mode values 1..3 mean Do Not Disturb is active
            val currentInterruptionFilter: Int =
                Settings.Global.getInt(context.contentResolver, "zen_mode")
            currentInterruptionFilter == 0 ||
                    (currentInterruptionFilter != 1 &&
                            currentInterruptionFilter != 2 &&
                            currentInterruptionFilter != 3)
        } catch (e: Settings.SettingNotFoundException) {
            Tracker.logWithMessage(e, "DnD lowSDK exception")
            // If the setting does not exist, DND is treated as off, so it does not block the
            // alarm.
            true
        }
    }
}
