/*
 * Drives the main activity's settings-related screens under Robolectric. It covers the ringtone
 * picker round trip of the alarm sound entry, a premium switch refused to an unpaid user, the
 * contact mail intent, the watch setup state and the version text. Each test launches
 * MainActivity, optionally opens a tab by its label, and clicks shown text. It then checks the
 * started intent, the shown views or what PreferencesRepository stores.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.Switch
import android.widget.TextView
import com.google.android.gms.wearable.WearNetwork
import com.ua.selvirex.antitheft.screens.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = GlobalContext.get().get<PreferencesRepository>()

    /**
     * With tab null the activity stays on its start screen; otherwise the tab's label is clicked
     * once it is shown.
     */
    private fun launched(tab: String? = null): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
        tab?.let { shown<TextView>(activity) { it.text == tab }.performClick() }
    }

    private fun MainActivity.click(text: String) = shown<TextView>(this) { it.text == text }.performClick()

    @Test
    fun theSoundEntryOpensThePickerAndThePickedRingtoneIsStoredAndShown() {
        // Another ringtone than the app's own is premium.
        runBlocking { GlobalContext.get().get<DataStore<Preferences>>().edit { it[PreferencesRepository.IS_FULL_VERSION] = true } }
        // The full version flag is written before launch, so the screen already treats the user as
        // paid when the ringtone comes back.
        val activity = launched()
        activity.click("alarm_default")
        val picker = awaitStarted()
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.action)
        // The picker receives the current ringtone as its existing URI.
        assertEquals(Uri.parse("asset:///alarm_default.ogg"), picker.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI))

        val picked = Uri.parse("asset:///sounds/siren.ogg")
        // Feeds the picker's OK result back to the activity, as if the user had picked that
        // ringtone.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked))
        // The entry then shows the picked file's name without folder or extension.
        shown<TextView>(activity) { it.text == "siren" }
        assertEquals(picked.toString(), runBlocking { preferences.getSmartSearchSettings() }.ringtoneDisconnectUri)
    }

    @Test
    fun anUnpaidFlipOfAPremiumSwitchShowsOff() {
        val activity = launched()
        // The click on an unpaid premium switch leaves it shown unchecked and its setting false.
        shown<Switch>(activity) { it.text == "Fade in" }.performClick()
        shown<Switch>(activity) { it.text == "Fade in" && !it.isChecked }
        assertFalse(runBlocking { preferences.getSmartSearchSettings() }.fadeInRingtoneDisconnectOn)
    }

    @Test
    fun theContactEntryStartsTheFeedbackMail() {
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@developer.example"))
        // Registering a handler for the SENDTO intent lets the app resolve a mail activity to
        // start.
        shadowOf(app.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        launched("Settings").click("Contact us")
        val started = awaitStarted()
        assertEquals(mail.data, started.data)
        // The subject combines the app name and version with the Android release, manufacturer and
        // model.
        assertEquals("Anti-Theft 9.7.5 (Android ${Build.VERSION.RELEASE}, ${Build.MANUFACTURER} ${Build.MODEL})", started.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun theWatchSetupEntryShowsTheWatchState() {
        // Resets the watch network before launch, so the screen sees no connected watch.
        WearNetwork.reset()
        val activity = launched("Settings")
        activity.click("Watch setup")
        shown<TextView>(activity) { it.text == "No watch is connected" }
    }

    @Test
    fun theVersionIsThePackageVersion() {
        // The version name is set before launch, so the Settings tab shows it as "Version 9.8.0".
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "9.8.0"
        shown<TextView>(launched("Settings")) { it.text == "Version 9.8.0" }
    }
}
