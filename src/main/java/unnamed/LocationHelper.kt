/*
 * Gets a single current location fix through a lazily built location client, giving up after a
 * timeout, and reports whether location services are on. A lookup that fails or times out is
 * logged and returns null instead of throwing.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout

/** Its Compose part (the launcher that asks to turn location on) is LocationHelperContent.kt. */
class LocationHelper(val context: Context) {
    /**
     * The client is built on the first call to requestCurrentLocation and reused after that.
     */
    val lazyClient = lazy { LocationClient(context, LocationClient.api, ClientOptions.none, ClientSettings.defaultSettings) }

    suspend fun requestCurrentLocation(timeout: Long): Location? {
        val method = "getCurrentLocation"
        return try {
            val source = CancellationTokenSource()
            // The token source is cancelled whether the lookup finished, failed or timed out.
            try {
                // The timeout is in milliseconds; on expiry withTimeout throws, and the outer
                // catch turns this into null.
                withTimeout(timeout) { lazyClient.value.getCurrentLocation(source.token).await() }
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
        // From API 28 on, the single system switch decides; on older versions, either the gps or
        // the network provider being on counts as enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val enabled = locationManager.isLocationEnabled()
            Log2.logger.info("isLocationEnabled = $enabled")
            enabled
        } else {
            locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network")
        }
    }
}
