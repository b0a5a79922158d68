/*
 * Robolectric tests that a connected watch is reported without the app until some node announces
 * verify_find_my_phone_wear_app, and that the install action opens the app's store page on the
 * chosen node. The checks run once through WearHostViewModel and once through the watch setup
 * screen. Each checked() call builds a new view model, so its state reflects the network at that
 * moment.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.android.gms.wearable.WearNetwork
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WearHostViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nodes = WearNodeManager(
        app,
        NodeRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "nodes.preferences_pb") }, Json),
        FirebaseAnalytics.getInstance(app),
    )

    /**
     * Runs before and after each test because WearNetwork keeps nodes, capabilities and listeners
     * in static fields that would otherwise carry over between tests.
     */
    @Before
    @After
    fun reset() = WearNetwork.reset()

    private fun checked(): Pair<WearHostViewModel, WatchNodesState> {
        val viewModel = WearHostViewModel(nodes, BluetoothHelper(app))
        // Waits at most 10 s, polling every 20 ms; the cast below then fails unless the state has
        // become a WatchNodesState.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.value === InitialState && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return viewModel to viewModel.currentState.value as WatchNodesState
    }

    @Test
    fun theWatchAppIsFoundOnlyOnAWatchThatHasItAndItsStorePageOpensThere() {
        // With no node connected, connected is null rather than an empty list.
        assertNull(checked().second.connected)
        WearNetwork.connect(WearNetwork.SimpleNode("w1", "Watch", true))
        val (viewModel, withoutApp) = checked()
        assertEquals(1, withoutApp.connected!!.size)
        assertFalse(withoutApp.appInstalled)

        viewModel.handleAction(InstallAction("w1"))
        shadowOf(Looper.getMainLooper()).idle()
        val (nodeId, intent) = RemoteLauncher.started.last()
        assertEquals("w1", nodeId)
        assertEquals("market://details?id=com.ua.selvirex.antitheft", intent.dataString)

        // Only w2 carries the capability, so appInstalled turns true even though w1, the first
        // watch, still lacks it.
        WearNetwork.connect(WearNetwork.SimpleNode("w2", "Watch 2", true), "verify_find_my_phone_wear_app")
        assertTrue(checked().second.appInstalled)
    }

    @Test
    fun theWatchSetupScreenOffersTheStorePageUntilTheWatchHasTheApp() {
        WearNetwork.connect(WearNetwork.SimpleNode("w1", "Watch", true))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ComposeHost.setContent(activity, ComposableLambda({ composer: Any?, _: Any? -> UpgradeScreens.watchSetup(composer as Composer) }, true, 0))
        shown<TextView>(activity) { it.text == "Install the app on your watch: Watch" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("w1", RemoteLauncher.started.last().first)

        WearNetwork.connect(WearNetwork.SimpleNode("w2", "Watch 2", true), "verify_find_my_phone_wear_app")
        // The content is not set again, so finding this text depends on the screen updating after
        // w2 connects.
        shown<TextView>(activity) { it.text == "The app is installed on your watch" }
    }
}
