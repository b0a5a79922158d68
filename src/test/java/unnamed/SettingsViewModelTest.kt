package unnamed

import android.content.Intent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val viewModel = GlobalContext.get().get<SettingsViewModel>()

    /** The intent the screen is asked to start for the action. */
    private fun launched(action: SettingsAction): Intent = runBlocking {
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5000) { viewModel.eventFlow.first() } }
        viewModel.onAction(action)
        (event.await() as LaunchIntentEvent).intent
    }

    @Test
    fun linksAndShareStartTheirIntents() {
        val terms = launched(OpenTermsOfUseAction)
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://portal.example/app/terms_of_use.html", terms.dataString)
        val share = launched(ShareLinkAction("Find my phone", "https://portal.example"))
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://portal.example", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
