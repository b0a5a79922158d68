package unnamed

import android.os.Looper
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

    @Before
    @After
    fun reset() = WearNetwork.reset()

    private fun checked(): Pair<WearHostViewModel, WatchNodesState> {
        val viewModel = WearHostViewModel(nodes, BluetoothHelper(app))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.value === InitialState && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return viewModel to viewModel.currentState.value as WatchNodesState
    }

    @Test
    fun theWatchAppIsFoundOnlyOnAWatchThatHasItAndItsStorePageOpensThere() {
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

        WearNetwork.connect(WearNetwork.SimpleNode("w2", "Watch 2", true), "verify_find_my_phone_wear_app")
        assertTrue(checked().second.appInstalled)
    }
}
