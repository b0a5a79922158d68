/*
 * Wraps one FirebaseAnalytics instance, taken from the given context at construction, behind two
 * helpers: one sends an event with an empty parameter bundle, and the other sends it with a single
 * boolean.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics: events and user properties go to Firebase Analytics. */
class Analytics(context: Context) {
    val logger: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(name: String) {
        logger.logEvent(name, Bundle())
    }

    // A switch's new position, sent as the event's "state" parameter.
    fun logState(name: String, state: Boolean) {
        logger.logEvent(name, Bundle().apply { putBoolean("state", state) })
    }
}
