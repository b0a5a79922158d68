// Stand-in: FirebaseApp (the default app, made for the running application as FirebaseInitProvider would) and
// firebase-analytics-ktx's holder of the FirebaseAnalytics instance and its ParametersBuilder, under the decompiled names.
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAppRef private constructor(val applicationContext: Context) {
    /**
     * Never throws; FirebaseApp's check throws IllegalStateException once the app has been
     * deleted.
     */
    fun checkNotDeleted() {
    }

    companion object {
        @Volatile
        private var instance: FirebaseAppRef? = null

        @JvmStatic
        fun getInstance(): FirebaseAppRef = instance ?: synchronized(this) {
            instance ?: FirebaseAppRef(
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
            ).also { instance = it }
        }
    }
}

object AnalyticsHolder {
    @JvmField
    @Volatile
    var analytics: FirebaseAnalytics? = null

    @JvmField
    val lock = Any()
}

/** ParametersBuilder: param(key, value) into the event's Bundle. */
class AnalyticsParams {
    val bundle = Bundle()

    fun put(key: String, value: Any?) {
        // Bundle values become their toString text, whereas ParametersBuilder.param stores a
        // Bundle as a bundle.
        when (value) {
            is String -> bundle.putString(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putLong(key, value.toLong())
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            else -> bundle.putString(key, value?.toString())
        }
    }
}
