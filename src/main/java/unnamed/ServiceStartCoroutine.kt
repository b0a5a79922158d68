package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ServiceStartCoroutine(private val viewModel: AntiTheftViewModel) {
    suspend operator fun invoke() {
        val preferences = viewModel.preferences
        // Each emission from any source refreshes devices, once all three have emitted at least
        // once. Settings writes that parse to equal values are dropped.
        combine(
            viewModel.base.gate,
            preferences.dataStore.data.map { preferences.readSettings(it) }.distinctUntilChanged(),
            preferences.observeChanges()
        ) { _, _, _ ->
            viewModel.refreshDevices()
        }.collect()
    }

    suspend fun watchAlarmState() {
        viewModel.base.alarmState.collect { viewModel.handleAlarm(it) }
    }

    suspend fun watchDisconnect() {
        viewModel.base.disconnect.collect { viewModel.handleDisconnect(it) }
    }
}
