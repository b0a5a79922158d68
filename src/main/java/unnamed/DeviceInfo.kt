/*
 * Reads the phone's identity and OS version afresh on every access; nothing is cached.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/** This phone's id in the device tables (its ANDROID_ID) and its OS as "release/SDK level", e.g. "13/33". */
class DeviceInfo(private val context: Context) {
    /**
     * A null from Settings.Secure becomes an empty string, so the id is never null.
     */
    val id: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    val description: String
        get() = "${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT}"
}
