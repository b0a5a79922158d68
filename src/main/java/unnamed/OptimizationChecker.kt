/*
 * Asks PowerManager on every call whether this package is on the battery optimisation exemption
 * list, so a settings change is seen at once.
 */
package unnamed

import android.content.Context
import android.os.PowerManager

/** Whether battery optimisation is off for this app, so that its background work and alarms are not held back. */
class OptimizationChecker(private val context: Context) {
    fun isAllowed(): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
}
