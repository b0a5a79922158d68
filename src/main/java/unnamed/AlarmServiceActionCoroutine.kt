package unnamed

import androidx.lifecycle.viewModelScope
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.services.PhoneConnectionService
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlarmServiceActionCoroutine {

    suspend operator fun AlarmScreenService.invoke(on: Boolean) {
        // The snapshot is taken on the caller's dispatcher, before switching to the main thread.
        val snapshot = contextHolder.value.snapshot()
        withContext(Dispatchers.Main) {
            AlarmScreenCoroutine(this@invoke, on, snapshot).invoke()
        }
    }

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

    suspend operator fun PhoneConnectionService.invoke(on: Boolean) {
        stateHolder.value.set(on)
        // Sent after the new value is stored, and carries the same value.
        messageClient.value.sendMessage("/change_alarm_on_disconnect_status/success $on", null)
    }

    suspend operator fun TextFieldSelectionManager.invoke(cancelSelection: Boolean) {
        var selectedText: AnnotatedString? = null
        // Password-transformed fields never copy: selectedText stays null.
        if (!value.selection.collapsed && visualTransformation !is PasswordVisualTransformation) {
            selectedText = value.getSelectedText()
            if (cancelSelection) {
                // collapse the selection to its end
                val newCursorOffset = value.selection.max
                val newValue = createTextFieldValue(
                    value.annotatedString,
                    TextRange(newCursorOffset, newCursorOffset)
                )
                onValueChange(newValue)
                setHandleState(HandleState.None)
            }
        }
        if (selectedText != null) {
            // Still copies when cancelSelection is set, because the text was captured before
            // collapsing.
            clipboard?.setClipEntry(selectedText.toClipEntry())
        }
    }
}
