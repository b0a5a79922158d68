/*
 * Provides the polling helpers shared by the Robolectric tests. Each try idles the main looper so
 * posted work and recompositions run, checks for a result, sleeps, and fails with an
 * AssertionError once the tries run out. shown searches the activity's content view for a matching
 * view, awaitStarted takes the next started activity's intent, and eventually waits for a non-null
 * answer. locatedAt grants location permission, enables location and gives every provider a fix.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first view of the type that the activity shows and that meets the check, once the screen has it. */
inline fun <reified T : View> shown(activity: Activity, noinline check: (T) -> Boolean): T = shown(activity, T::class.java, check)

/**
 * Up to 50 tries, 100 ms apart, about 5 s in all.
 */
fun <T : View> shown(activity: Activity, type: Class<T>, check: (T) -> Boolean): T {
    // Searches depth-first: a matching view wins over its children, and children are tried in
    // index order.
    fun find(view: View): T? = view.takeIf { type.isInstance(it) && check(type.cast(it)) }?.let { type.cast(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        find(activity.findViewById<View>(android.R.id.content)!!)?.let { return it }
        Thread.sleep(100)
    }
    throw AssertionError("not shown")
}

/** The next activity the app started, once it has. */
fun awaitStarted(): Intent {
    repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so successive calls yield the started
        // intents one by one in order.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
        Thread.sleep(100)
    }
    throw AssertionError("nothing started")
}

/** The check's answer once it has one, the main looper running meanwhile. */
fun <T : Any> eventually(check: () -> T?): T {
    // Up to 100 tries, 100 ms apart, about 10 s in all.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        check()?.let { return it }
        Thread.sleep(100)
    }
    throw AssertionError("never came")
}

/** This phone at the place: location permitted and on, every provider's fix there. */
fun locatedAt(latitude: Double, longitude: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val manager = app.getSystemService(LocationManager::class.java)!!
    shadowOf(manager).setLocationEnabled(true)
    // Every provider is enabled with the same fix, so whichever provider the app asks for gets
    // these coordinates.
    for (provider in manager.allProviders) {
        shadowOf(manager).setProviderEnabled(provider, true)
        shadowOf(manager).simulateLocation(Location(provider).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
            // The fix carries the current time on both the wall clock and the elapsed-realtime
            // clock.
            it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }
}
