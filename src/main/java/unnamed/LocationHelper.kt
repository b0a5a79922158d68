package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.google.android.gms.tasks.CancellationTokenSource

class LocationHelper(val context: Context) {
    var launcher: ResultLauncher? = null

    var session: LocationSession? = null

    val lazyProvider = LazyValue(StaticInitializer(8))
    val lazyClient = LazyValue(BoundInitializer(this, 23))

    @Composable
    fun Content() {
        val contract = ResultContract(2)
        val onResult = remember(this) { SyncAction(this, 12) }
        // The launcher is rebuilt on each composition, so it stays null until Content has been
        // composed at least once.
        this.launcher = LauncherFactory.rememberLauncher(contract, onResult)
    }

    /**
     * Any exception, including one from the timeout runner, is logged under the method name and
     * turns the result into null.
     */
    suspend fun requestCurrentLocation(timeout: Long): Location? {
        val method = "getCurrentLocation"
        return try {
            val source = CancellationTokenSource()
            // The token source is cancelled whether the lookup finished, failed or timed out.
            try {
                TimeoutRunner.runWithTimeout(timeout, CurrentLocationTask(this, source, null, 15)) as Location?
            } finally {
                source.cancel()
            }
        } catch (e: Exception) {
            Log2.logger.error(e, method)
            null
        }
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService("location") as LocationManager
        // From API 28 the manager reports the overall location switch. Older versions count
        // location as on when either the GPS or the network provider is enabled.
        return if (Build.VERSION.SDK_INT >= 28) {
            val enabled = locationManager.isLocationEnabled()
            Log2.logger.info("isLocationEnabled = $enabled")
            enabled
        } else {
            locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network")
        }
    }
}
