package unnamed

import android.Manifest
import androidx.lifecycle.viewModelScope
import com.ua.selvirex.antitheft.ScanningState as ScanState
import com.ua.selvirex.antitheft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The Bluetooth finder's scan start (a suspend lambda the decompiler had merged into AlarmServiceActionCoroutine). */
class BluetoothScanStart {

    suspend operator fun AntiTheftViewModel.invoke() {
        // Without Bluetooth permission, scanning stops and Bluetooth is never asked to be enabled.
        val base = bluetoothRepository
        if (!base.bluetoothHelper.context.hasAll(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)) {
            base.stopScan()
            scanState.emit(ScanState.Stopped)
            return
        }

        val isEnabled = base.bluetoothHelper.requestEnable()
        if (!isEnabled) {
            base.stopScan()
            scanState.emit(ScanState.BluetoothDisabled)
            return
        }

        val controller = base.bluetoothHelper
        // scanning needs both an adapter and BLE scanner support
        if (controller.managerLazy.value.adapter != null && controller.bluetoothAdapter.bluetoothLeScanner != null) {
            // The scan runs on IO in viewModelScope. This returns at once, and the scan is
            // cancelled with the view model.
            viewModelScope.launch(Dispatchers.IO) { base.startScan() }
            return
        }

        // Reached only when the adapter or the LE scanner is null.
        base.stopScan()
        scanState.emit(ScanState.Stopped)
        mutableEvents.emit(MessageEvent(ResourceText(R.string.device_not_support_ble)))
    }
}
