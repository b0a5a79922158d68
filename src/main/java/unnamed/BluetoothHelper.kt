package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

/** The system's Bluetooth manager, adapter and LE scanner, each looked up once when first used. */
class BluetoothHelper(@JvmField val context: Context) {
    @JvmField
    val managerLazy: Lazy<BluetoothManager> = lazy { BluetoothServiceProvider(this, 0).invoke() as BluetoothManager }

    val bluetoothAdapter: BluetoothAdapter by lazy { BluetoothServiceProvider(this, 1).invoke() as BluetoothAdapter }
}
