package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** This phone's id in the device tables: its ANDROID_ID. */
class DeviceInfo(private val context: Context) {
    val id: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
