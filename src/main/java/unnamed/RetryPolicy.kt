package unnamed

import android.content.Context
import android.provider.Settings

/** Whether the full-screen alarm may show: the app may draw over other apps. */
class RetryPolicy(private val context: Context) {
    fun isAllowed(): Boolean = Settings.canDrawOverlays(context)
}
