/*
 * Runs one settings action chosen by mode: refreshing through the repository, signing out,
 * deleting the account, opening the contact screen, or observing the device source. Modes 0, 1 and
 * 4 wrap their work in loading events on the view model's event channel. Failures in modes 0 and 4
 * become message events.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Launched by SettingsViewModel as a coroutine body, with the mode last.
class SettingsRunner(
    val settingsViewModel: SettingsViewModel,
    continuation: Any?,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the result of run is discarded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run(): Unit? {
        when (mode) {
            0 -> {
                val permissionRequester = settingsViewModel.eventChannel
                permissionRequester.send(LoadingEvent(isLoading = true))
                val result = ResultCatcher.shared.capture(RepositoryTask(
                    settingsViewModel.repository,
                    null,
                    0,
                ))
                // An ErrorResult sends its message before loading is switched off; a SuccessResult
                // sends nothing extra.
                when (result) {
                    is ErrorResult -> {
                        permissionRequester.send(MessageEvent(message = result.message))
                    }

                    is SuccessResult -> Unit

                    else -> {
                        // Any other result type returns null early, so the loading-off event is
                        // never sent.
                        ExhaustiveHelper.unreachable()
                        return null
                    }
                }
                permissionRequester.send(LoadingEvent(isLoading = false))
            }

            1 -> {
                val permissionRequester = settingsViewModel.eventChannel
                permissionRequester.send(LoadingEvent(isLoading = true))
                // Loading-off is sent only after onLoggedOut returns; if it throws, the indicator
                // stays on.
                settingsViewModel.repository.onLoggedOut()
                permissionRequester.send(LoadingEvent(isLoading = false))
            }

            // Delete account: the server removes it, then the session ends as on sign-out.
            4 -> {
                val permissionRequester = settingsViewModel.eventChannel
                permissionRequester.send(LoadingEvent(isLoading = true))
                val result = ResultCatcher.shared.capture { AccountRequests(settingsViewModel.repository).deleteAccount() }
                if (result is ErrorResult) permissionRequester.send(MessageEvent(message = result.message))
                permissionRequester.send(LoadingEvent(isLoading = false))
            }

            2 -> {
                // Navigation sends no loading events.
                settingsViewModel.navigator.navigate(
                    "settings_contact_us",
                    null,
                    SettingsCallback(settingsViewModel, 0),
                )
            }

            else -> {
                // Every mode other than 0, 1, 2 and 4, including negatives, observes the alarm
                // status.
                settingsViewModel.deviceSource.observe(SettingsCallback(
                    settingsViewModel,
                    1,
                ))
            }
        }
        // Unit marks a completed mode; only the unreachable branch yields null.
        return Unit
    }
}
