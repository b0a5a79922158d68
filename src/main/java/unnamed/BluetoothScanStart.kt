package unnamed

import androidx.lifecycle.viewModelScope
import com.ua.selvirex.antitheft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The Bluetooth finder's scan start (a suspend lambda the decompiler had merged into AlarmServiceActionCoroutine). */
class BluetoothScanStart {

    suspend operator fun AntiTheftViewModel.invoke() {
        // Without Bluetooth permission, scanning stops and Bluetooth is never asked to be enabled.
        if (!PermissionUtils.hasPermissions(contextProvider.context, *AppPermissions.BLUETOOTH)) {
            base.stopScan()
            scanState.emit(ScanState.Stopped)
            return
        }

        val isEnabled = base.bluetoothController.requestEnable()
        if (!isEnabled) {
            base.stopScan()
            scanState.emit(ScanState.BluetoothDisabled)
            return
        }

        val controller = base.bluetoothController
        // scanning needs both an adapter and BLE scanner support
        if (controller.bluetoothManager.adapter != null && controller.adapter.bluetoothLeScanner != null) {
            // The scan runs on IO in viewModelScope. This returns at once, and the scan is
            // cancelled with the view model.
            viewModelScope.launch(Dispatchers.IO) { base.startScan() }
            return
        }

        // Reached only when the adapter or the LE scanner is null.
        base.stopScan()
        scanState.emit(ScanState.Stopped)
        eventChannel.send(UiEvent.ShowMessage(ResourceText(R.string.device_not_support_ble)))
    }
}
