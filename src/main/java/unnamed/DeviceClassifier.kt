/*
 * Wraps the helper's Bluetooth adapter for lookups by address, and offers static helpers that read
 * a device's hidden connection flag and resolve its BleDeviceType. Its state flow is written by
 * ConnectionRepository.readings, which sets ActiveState when reading starts and null when it
 * closes.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.ua.selvirex.antitheft.DeviceTypeResolver
import com.ua.selvirex.antitheft.enums.BleDeviceType
import kotlinx.coroutines.flow.MutableStateFlow

/** Finds devices on the adapter and tells their type and whether they are connected. */
class DeviceClassifier(helper: BluetoothHelper) {
    /**
     * The adapter is fetched from the helper on first use and then reused.
     */
    val bluetoothAdapter: Lazy<BluetoothAdapter> = lazy { helper.bluetoothAdapter }

    /** ActiveState while a device's signal is read (RssiCallback passes readings on only then). */
    @JvmField
    val state = MutableStateFlow<Any?>(null)

    fun getRemoteDevice(address: String): BluetoothDevice = bluetoothAdapter.value.getRemoteDevice(address)

    companion object {
        /** BluetoothDevice.isConnected() is hidden, so it is called by reflection; a failed call reads as not connected. */
        @JvmStatic
        fun isConnected(device: BluetoothDevice): Boolean = try {
            // A missing method, a failing call or a null result (which fails the Boolean cast) all
            // land in the catch and read as false.
            device.javaClass.getMethod("isConnected").invoke(device) as Boolean
        } catch (e: Exception) {
            false
        }

        @JvmStatic
        fun classifyBluetoothDevice(device: BluetoothDevice): BleDeviceType = DeviceTypeResolver.resolve(device)
    }
}
