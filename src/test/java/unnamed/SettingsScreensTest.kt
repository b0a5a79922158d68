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

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = GlobalContext.get().get<PreferencesRepository>()

    private fun launched(tab: String? = null): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
        tab?.let { shown<TextView>(activity) { it.text == tab }.performClick() }
    }

    private fun MainActivity.click(text: String) = shown<TextView>(this) { it.text == text }.performClick()

    @Test
    fun anUnpaidFlipOfAPremiumSwitchShowsOff() {
        val activity = launched()
        shown<Switch>(activity) { it.text == "Fade in" }.performClick()
        shown<Switch>(activity) { it.text == "Fade in" && !it.isChecked }
        assertFalse(runBlocking { preferences.getLastKnownLocations() }.fadeInRingtoneDisconnectOn)
    }
}
