/*
 * Names each request the settings screen makes as a SettingsAction, mostly argument-free
 * singletons, along with the events and account state that go back to the screen.
 */
package unnamed

import android.content.Intent

/** What the settings screen asks of SettingsViewModel.onAction. */
sealed interface SettingsAction

object OpenWebPortalAction : SettingsAction

object OpenFindIphoneAction : SettingsAction

object SignOutAction : SettingsAction

object DeleteAccountAction : SettingsAction

object RefreshAccountAction : SettingsAction

/**
 * A class rather than an object, so each ResetSettingsAction() is a new instance equal only to
 * itself; SettingsScreens pairs it with the contact entry.
 */
class ResetSettingsAction : SettingsAction

/** Rings the alarm once as a preview: the disconnect alarm or the find-phone alarm. */
class ShowAlarmAction(@JvmField val isDisconnect: Boolean) : SettingsAction

object OpenMoreAppsAction : SettingsAction

/**
 * Carries both texts as the screen built them; nothing here formats them.
 */
class ShareLinkAction(@JvmField val title: String, @JvmField val text: String) : SettingsAction

object OpenWebSiteAction : SettingsAction

object OpenTermsOfUseAction : SettingsAction

object OpenPrivacyPolicyAction : SettingsAction

object OpenLicensesAction : SettingsAction

/** The settings screen shows its progress indicator while an account request runs. */
class LoadingEvent(val isLoading: Boolean)

/** An intent the settings screen starts: a link or the share sheet. */
class LaunchIntentEvent(@JvmField val intent: Intent)

/** The signed-in account as the settings screen shows it. */
data class AccountState(val email: String, val isLoggedIn: Boolean, val isLoading: Boolean)

class SettingsUiState
