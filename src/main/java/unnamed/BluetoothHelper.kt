/*
 * Keeps the context and two lazily created handles, each built once by BluetoothServiceProvider
 * from a selector value. requestEnable reads the adapter and, when Bluetooth is off, starts the
 * system's enable request.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent

/** The system's Bluetooth manager, adapter and LE scanner, each looked up once when first used. */
class BluetoothHelper(@JvmField val context: Context) {
    @JvmField
    val managerLazy: Lazy<BluetoothManager> = lazy { BluetoothServiceProvider(this, 0).invoke() as BluetoothManager }

    val bluetoothAdapter: BluetoothAdapter by lazy { BluetoothServiceProvider(this, 1).invoke() as BluetoothAdapter }

    /** Whether Bluetooth is on; when it is off, the system is asked to turn it on (the answer comes later). */
    fun requestEnable(): Boolean {
        if (bluetoothAdapter.isEnabled) return true
        // NEW_TASK lets a non-activity context start the request; false is returned at once, not
        // after the user answers.
        context.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return false
    }
}
