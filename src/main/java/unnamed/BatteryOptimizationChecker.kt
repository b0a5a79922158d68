/*
 * Asks PowerManager about this app's own package on every call, so the answer follows the user's
 * current setting.
 */
package unnamed

import android.content.Context
import android.os.PowerManager

/** Whether the system lets the app run in the background unrestricted (battery optimization off for it). */
class BatteryOptimizationChecker(val context: Context) {
    fun isBatteryOptimizationDisabled(): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
}
