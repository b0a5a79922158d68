// Stand-in: androidx.work.Constraints as the decompiled code builds it (network request, network type, charging,
// device idle, battery not low, storage not low, content trigger delays, content URI triggers); toConstraints()
// hands it on to the real Constraints.
package unnamed

import androidx.work.Constraints
import androidx.work.NetworkType

/** Stand-in: WorkManager's NetworkRequestCompat (no network request beyond the network type). */
class ConnectivityCheck(@Suppress("UNUSED_PARAMETER") request: Any?)

class JobConstraints(
    val connectivity: ConnectivityCheck,
    val requiredNetworkType: NetworkType,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<*>,
) {
    /**
     * Content URI triggers, their two delays and the connectivity request are dropped here, though
     * WorkManager's Constraints.Builder can carry the triggers and delays.
     */
    fun toConstraints(): Constraints = Constraints.Builder()
        .setRequiredNetworkType(requiredNetworkType)
        .setRequiresCharging(requiresCharging)
        .setRequiresDeviceIdle(requiresDeviceIdle)
        .setRequiresBatteryNotLow(requiresBatteryNotLow)
        .setRequiresStorageNotLow(requiresStorageNotLow)
        .build()
}
