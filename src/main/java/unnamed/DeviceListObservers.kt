/*
 * Holds the view model's three long-running observers. Each one collects until its coroutine is
 * cancelled, so ObserveTask runs each in a job of its own.
 */
package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class DeviceListObservers(private val viewModel: AntiTheftViewModel) {
    suspend operator fun invoke() {
        val preferences = viewModel.settingsRepository
        // Each emission from any source refreshes devices, once all three have emitted at least
        // once. Settings writes that parse to equal values are dropped.
        combine(
            viewModel.connectionRepository.gate,
            preferences.bluetoothSearchSettingsFlow(),
            preferences.observeChanges()
        ) { _, _, _ ->
            viewModel.refreshDevices()
        }.collect()
    }

    /**
     * Passes every alarm on/off value to handleAlarm, in arrival order.
     */
    suspend fun watchAlarmState() {
        viewModel.connectionRepository.alarmState.collect { viewModel.handleAlarm(it) }
    }

    /**
     * Passes each bond, link and alias broadcast intent to handleDisconnect.
     */
    suspend fun watchDisconnect() {
        viewModel.connectionRepository.disconnect.collect { viewModel.handleDisconnect(it) }
    }
}
