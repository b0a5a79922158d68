/*
 * Opens the Settings tab of the main activity and checks the intents its entries start: a VIEW
 * intent for the terms page, and a SEND intent whose text is the share message followed by the
 * store link. started clicks the entry with matching text and returns the next intent the app
 * started, so each click's intent is taken in order.
 */
package unnamed

import android.content.Intent
import android.widget.TextView
import com.ua.selvirex.antitheft.screens.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    /** The intent the settings screen starts when its entry is clicked. */
    private fun MainActivity.started(entry: String): Intent {
        // Comparing via toString lets a styled CharSequence match the plain label.
        shown<TextView>(this) { it.text.toString() == entry }.performClick()
        return awaitStarted()
    }

    @Test
    fun linksAndShareStartTheirIntents() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Settings tab must be open before its entries can be found.
        shown<TextView>(activity) { it.text.toString() == "Settings" }.performClick()
        val terms = activity.started("Terms of use")
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://portal.example/app/terms_of_use.html", terms.dataString)
        val share = activity.started("Share with friends")
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Find your phone from your watch \nhttps://play.google.com/store/apps/details?id=com.ua.selvirex.antitheft",
            share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
