/*
 * Checks runtime permissions with Context.checkSelfPermission; on Android 12 (S) and later the
 * list holds only BLUETOOTH_CONNECT.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** The permissions the disconnect alarm needs: the Bluetooth link's events and the alarm window over other apps' screens. */
class PermissionChecker(@JvmField val context: Context) {
    companion object {
        /**
         * Below S the array is empty and hasAll returns true, since all on an empty array is true.
         */
        val permissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(Manifest.permission.BLUETOOTH_CONNECT) else arrayOf()
    }

    fun isDiscAlarmPermGranted(): Boolean = context.hasAll(*permissions)
}

fun Context.hasAll(vararg permissions: String): Boolean =
    permissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
