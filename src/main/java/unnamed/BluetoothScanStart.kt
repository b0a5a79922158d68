/*
 * Runs three checks in order before a scan, with AntiTheftViewModel as the receiver: Bluetooth
 * permissions, then Bluetooth switched on, then an adapter and an LE scanner being present. Each
 * failed check stops any scan in progress and emits a scan state. Only when all three pass is
 * startScan launched.
 */
package unnamed

import android.Manifest
import androidx.lifecycle.viewModelScope
import com.ua.selvirex.antitheft.ScanningState
import com.ua.selvirex.antitheft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The Bluetooth finder's scan start (a suspend lambda the decompiler had merged into AlarmServiceActionCoroutine). */
class BluetoothScanStart {

    suspend operator fun AntiTheftViewModel.invoke() {
        // Without Bluetooth permission, scanning stops and Bluetooth is never asked to be enabled.
        val repository = bluetoothRepository
        if (!repository.bluetoothHelper.context.hasAll(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)) {
            repository.stopScan()
            scanState.emit(ScanningState.Stopped)
            return
        }

        val isEnabled = repository.bluetoothHelper.requestEnable()
        if (!isEnabled) {
            repository.stopScan()
            // The answer to the enable request is not awaited and nothing here retries, so the
            // scan has to be started again once Bluetooth is on.
            scanState.emit(ScanningState.BluetoothDisabled)
            return
        }

        val bluetoothHelper = repository.bluetoothHelper
        // scanning needs both an adapter and BLE scanner support
        if (bluetoothHelper.managerLazy.value.adapter != null && bluetoothHelper.bluetoothAdapter.bluetoothLeScanner != null) {
            // The scan runs on IO in viewModelScope. This returns at once, and the scan is
            // cancelled with the view model.
            viewModelScope.launch(Dispatchers.IO) { repository.startScan() }
            return
        }

        // Reached only when the adapter or the LE scanner is null.
        repository.stopScan()
        scanState.emit(ScanningState.Stopped)
        // Only this path also sends a message; the other failures show just the scan state.
        mutableEvents.emit(MessageEvent(ResourceText(R.string.device_not_support_ble)))
    }
}
