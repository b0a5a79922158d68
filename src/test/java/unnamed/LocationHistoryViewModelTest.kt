/*
 * Exercises location tracking and location history end to end under Robolectric, against a local
 * server fixture and the app's Koin graph. Some tests sign in through the fixture and flip the
 * Global search tab's tracking switch, then check the uploaded fix, the stored device state and
 * the UpdateLocation and SyncData unique work. Others write devices and places straight into Room
 * through the repository's DAOs, then read either the view model's MapUiState or the texts the tab
 * shows. Every wait polls: it idles the main looper and sleeps between tries so asynchronous work
 * can land. The fields read the global Koin context at construction, so it must already be started
 * when the test class is built.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.DeviceLocation
import com.ua.selvirex.antitheft.DeviceState
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.enums.ActivityType
import com.ua.selvirex.antitheft.enums.LocationDetectionState
import com.ua.selvirex.antitheft.screens.MainActivity
import com.ua.selvirex.antitheft.workers.ServerFixture
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class LocationHistoryViewModelTest {
    private val koin = GlobalContext.get()
    private val devices = koin.get<DeviceRepository>()
    private val me = koin.get<DeviceInfo>().id
    /**
     * Local midnight of the current day in ms; every test time is an offset from it, e.g. today -
     * 86400000 + 3600000 is one day back plus one hour, i.e. 01:00 yesterday.
     */
    private val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    private val app = RuntimeEnvironment.getApplication()
    private val fixture = ServerFixture(app)

    /**
     * Resets the auth server and the server URL property and stops the fixture server, so the next
     * test does not reach this one's server.
     */
    @After
    fun tearDown() {
        FirebaseAuth.useServer(null)
        System.clearProperty(KoinConfig.SERVER_URL)
        fixture.server.stop()
    }

    /** Signed in on the server stand-in from this phone (sign-in stores it DISABLED), which stands at 50.45, 30.52. */
    private fun signedIn() = runBlocking {
        // Both the auth server and the server URL are set before any sign-in call, so the account
        // is created on the fixture server.
        FirebaseAuth.useServer(fixture.server)
        System.setProperty(KoinConfig.SERVER_URL, fixture.base)
        val auth = FirebaseAuthRepository(FirebaseAuth.getInstance())
        auth.createUserWithEmail("a@b.c", "secret")
        koin.get<UserSessionManager>().activateUser(auth.signInWithEmail("a@b.c", "secret"))
        // The location manager gets its fix only after sign-in, so tracking turned on later reads
        // these coordinates.
        locatedAt(50.45, 30.52)
    }

    /**
     * single() fails the test if the unique work name has no entries or several.
     */
    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single().state

    /**
     * The !! makes the test fail at once if this phone's device row is not stored.
     */
    private fun device() = runBlocking { devices.getDevice(me)!! }

    /** The Global search tab, as the launcher's main screen shows it. */
    private fun globalSearch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        // Clicking the tab label switches the main screen to the tab; shown waits until that label
        // is present.
        shown<TextView>(it) { view -> view.text == "Global search" }.performClick()
    }

    /** The tab's tracking switch, as shown. */
    private fun trackingSwitch(checked: Boolean, activity: MainActivity = globalSearch()) =
        shown<Switch>(activity) { it.text == "Location tracking" && it.isChecked == checked }

    @Test
    fun trackingOnFromTheTabStoresAFixThatSyncDataUploadsAndTheShownTabFollowsItOnAndOff() {
        signedIn()
        val activity = globalSearch()
        // The switch is matched only while unchecked, so this click turns tracking on.
        trackingSwitch(false, activity).performClick()
        // Polls until the server holds exactly one location for the account; singleOrNull gives
        // null for none or several, so polling continues.
        val uploaded = eventually { fixture.server.locationsOf("a@b.c").singleOrNull() }
        assertEquals(50.45 to 30.52, uploaded.latitude to uploaded.longitude)
        // The sync that uploaded it has stored the server's answer.
        eventually { work("SyncData").takeIf { it == WorkInfo.State.SUCCEEDED } }
        // Once SyncData has succeeded, the local row and the server's row must both read ENABLED.
        assertEquals(LocationDetectionState.ENABLED, device().deviceLocationState)
        assertEquals(LocationDetectionState.ENABLED, fixture.server.devicesOf("a@b.c").single().deviceLocationState)
        // The tab, still shown, follows the stored fix: the switch on, the fix's day and its directions.
        val switch = trackingSwitch(true, activity)
        shown<TextView>(activity) { it.text == "Next" }.performClick()
        shown<TextView>(activity) { it.text == "Today" }
        shown<TextView>(activity) { it.text == "Get directions" }
        switch.performClick()
        trackingSwitch(false, activity)
        // Turning the switch off must cancel the UpdateLocation unique work.
        eventually { work("UpdateLocation").takeIf { it == WorkInfo.State.CANCELLED } }
    }

    @Test
    fun trackingOffFromTheTabStopsThePeriodicWork() {
        signedIn()
        // The device is stored ENABLED and the periodic work is enqueued first, so the switch
        // starts checked and there is work to cancel.
        runBlocking { devices.saveDevice(device().copy(deviceLocationState = LocationDetectionState.ENABLED), false) }
        PeriodicLocationWork.enqueue(koin.get())
        trackingSwitch(true).performClick()
        eventually { work("UpdateLocation").takeIf { it == WorkInfo.State.CANCELLED } }
        assertEquals(LocationDetectionState.DISABLED, device().deviceLocationState)
    }

    /** Stores a device (signed in) with its places through the DAOs; its tracking state as given. */
    private fun store(id: String, state: LocationDetectionState, vararg places: Triple<Double, Double, Long>) = runBlocking {
        koin.get<DataStore<Preferences>>().edit { it[PreferencesRepository.AUTH_TOKEN] = "token" }
        devices.saveDevice(Device(id, id, 7, state, "15/35", 0L, 0L, false, false), false)
        // Each place id is the device id plus its index, e.g. "watch0", which keeps ids distinct
        // per device and place.
        places.forEachIndexed { i, (lat, lng, time) ->
            devices.locationDao.insert(DeviceLocation("$id$i", id, lat, lng, ActivityType.UNKNOWN, time, time, false, false))
        }
    }

    /** The view model as the program makes it, once its first stage has built the map state from Room. */
    private fun mapState(): Pair<LocationHistoryViewModel, MapUiState> {
        // Polls up to 100 times, 50 ms apart, and returns the first MapUiState; any other state is
        // skipped, and the last one seen goes into the failure message.
        val viewModel = koin.get<LocationHistoryViewModel>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.uiState.value as? MapUiState)?.let { return viewModel to it }
            Thread.sleep(50)
        }
        throw AssertionError("no map state: " + viewModel.uiState.value)
    }

    @Test
    fun historyIsGroupedByDayAndNearPointsMergeIntoOneEntry() {
        // Places at 01:00 three days ago, 01:00 yesterday, and today at 00:01, 00:02 and 00:03;
        // the first two of today differ by 0.0001 degrees of latitude and the third by 0.01.
        store(me, LocationDetectionState.DISABLED,
            Triple(50.0, 30.0, today - 3 * 86400000L + 3600000L), Triple(50.0, 30.0, today - 86400000L + 3600000L),
            Triple(50.0, 30.0, today + 60000L), Triple(50.0001, 30.0, today + 120000L), Triple(50.01, 30.0, today + 180000L))
        val (viewModel, state) = mapState()
        val item = state.selectedItem
        assertEquals(me, item.id)
        // Null time with step 0 gives the oldest day; its header is plain text rather than
        // yesterday or today, and nothing comes before it.
        val oldest = LocationHistoryViewModel.resolveTimestamp(viewModel, item, null, 0)
        assertTrue(oldest.header is PlainText)
        assertFalse(oldest.hasPrevious)
        // A step of 1 goes forward from the given day to the next one with a place; two days ago
        // has none, so the result is yesterday.
        val yesterday = LocationHistoryViewModel.resolveTimestamp(viewModel, item, oldest.time, 1)
        assertEquals(ValueFormat(R.string.yesterday), yesterday.header)
        val todays = LocationHistoryViewModel.resolveTimestamp(viewModel, item, yesterday.time, 1)
        assertEquals(ValueFormat(R.string.today), todays.header)
        assertFalse(todays.hasNext)
        // 11 m apart: one entry from the first to the second time; 1.1 km further: an entry of its own.
        assertEquals(2, todays.items.size)
        val time = { t: Long -> LocationHistoryViewModel.formatTime(t) }
        // A merged entry shows its first and last times joined by " - ".
        assertEquals(time(today + 60000L) + " - " + time(today + 120000L), todays.items[0].timeText)
        assertEquals(time(today + 180000L), todays.items[1].timeText)
    }

    @Test
    fun theCameraFramesEveryDeviceWhenNothingIsSelected() {
        // Two devices, 0.01 degrees of latitude apart, both at today's midnight; the bounds must
        // span both of them.
        store(me, LocationDetectionState.ENABLED, Triple(50.0, 30.0, today))
        store("watch", LocationDetectionState.ENABLED, Triple(50.01, 30.0, today))
        val camera = mapState().second.cameraTarget as BoundsCameraTarget
        assertEquals(50.0, camera.bounds.southwest.latitude, 1e-9)
        assertEquals(50.01, camera.bounds.northeast.latitude, 1e-9)
    }

    @Test
    fun withNoLocationStoredTheMapKeepsTheDefaultCamera() {
        store(me, LocationDetectionState.DISABLED)
        val (viewModel, state) = mapState()
        // With no places, the camera stays at MapDefaults, no timestamp is set and
        // resolveTimestamp has no day to give.
        assertEquals(MapDefaults, state.cameraTarget)
        assertFalse(state.hasLocation)
        assertNull(state.timestamp)
        assertNull(LocationHistoryViewModel.resolveTimestamp(viewModel, state.selectedItem, null, 0))
    }

    /**
     * Collects TextViews depth-first in tree order, which is the order the asserted lists below
     * rely on.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the main screen's text [label] and answers the texts shown once [until] is among them. */
    private fun click(activity: MainActivity, label: String, until: String): List<String> {
        val content = activity.findViewById<View>(android.R.id.content)!!
        // first throws NoSuchElementException if the label is not shown yet, so the screen must
        // already show it.
        texts(content).first { it.text.toString() == label }.performClick()
        // Up to 100 tries, 50 ms apart; the failure message lists the last texts seen.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            texts(content).map { it.text.toString() }.let { if (until in it) return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $until: " + texts(content).map { it.text })
    }

    @Test
    fun theGlobalSearchTabShowsTheDevicesStepsThroughTheirDaysAndAsksForDirections() {
        store(me, LocationDetectionState.DISABLED, Triple(50.0, 30.0, today - 86400000L + 3600000L), Triple(50.5, 30.5, today + 60000L))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val time = { t: Long -> LocationHistoryViewModel.formatTime(t) }
        // take(4) compares only the leading texts, ignoring whatever follows the tab's first
        // entries.
        assertEquals(listOf("Global search", me, "Location tracking", "Next"), click(activity, "Global search", "Next").take(4))
        // subList skips the first shown text and checks the next five: the device, the switch, the
        // day header, the fix's time and Next.
        assertEquals(listOf(me, "Location tracking", "Yesterday", time(today - 86400000L + 3600000L), "Next"), click(activity, "Next", "Yesterday").subList(1, 6))
        assertEquals(listOf(me, "Location tracking", "Today", time(today + 60000L), "Previous", "Get directions"), click(activity, "Next", "Today").subList(1, 7))
        shown<TextView>(activity) { it.text == "Get directions" }.performClick()
        val started = awaitStarted()
        // The geo URI carries the day's latest fix, 50.5,30.5, with the device id as its label.
        assertEquals("geo:0,0?q=50.5,30.5($me)", started.dataString)
        assertEquals("com.google.android.apps.maps", started.`package`)
    }

    @Test
    fun withNoLocationStoredTheTabShowsTheDeviceAndNoDayToStepTo() {
        store(me, LocationDetectionState.DISABLED)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no place stored, no day header or Next follows the switch; the next texts are the
        // tab's other entries.
        assertEquals(listOf("Global search", me, "Location tracking", "Share a link", "Find an iPhone", "Smart search"),
            click(activity, "Global search", me).take(6))
    }

    @Test
    fun aSecondDeviceChosenByNameShowsItsDaysAndDirectionsAndTheAddDeviceChoicesStartTheirPages() {
        store(me, LocationDetectionState.DISABLED, Triple(50.0, 30.0, today + 60000L))
        val yesterday = today - 86400000L + 3600000L
        store("Kid Tablet", LocationDetectionState.ENABLED, Triple(48.8, 2.3, yesterday), Triple(48.85, 2.35, today + 120000L))
        // A status row for the tablet at its latest place and time.
        runBlocking { devices.statusDao.insert(DeviceState("Kid Tablet", "9.7.5", 80, false, 48.85, 2.35, ActivityType.UNKNOWN, today + 120000L, false, false)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(activity, "Global search", "Kid Tablet")
        // Clicking the tablet's name selects it, so the following steps move through its days
        // instead of this phone's.
        shown<TextView>(activity) { it.text == "Kid Tablet" }.performClick()
        // This phone has no place yesterday: the day shown is the tablet's.
        val time = { t: Long -> LocationHistoryViewModel.formatTime(t) }
        assertTrue(click(activity, "Next", "Yesterday").contains(time(yesterday)))
        assertTrue(click(activity, "Next", "Today").contains(time(today + 120000L)))
        // Previous steps back from Today to Yesterday before asking for directions.
        click(activity, "Previous", "Yesterday")
        shown<TextView>(activity) { it.text == "Get directions" }.performClick()
        // The space in the device name appears as %20 in the geo URI.
        assertEquals("geo:0,0?q=48.85,2.35(Kid%20Tablet)", awaitStarted().dataString)

        // The share entry starts a SEND intent whose text ends with the store link.
        shown<TextView>(activity) { it.text == "Share a link" }.performClick()
        val share = awaitStarted()
        assertEquals("android.intent.action.SEND", share.action)
        assertTrue(share.getStringExtra("android.intent.extra.TEXT")!!.endsWith("https://play.google.com/store/apps/details?id=com.ua.selvirex.antitheft"))
        shown<TextView>(activity) { it.text == "Find an iPhone" }.performClick()
        assertEquals("https://www.icloud.com/find", awaitStarted().dataString)
    }
}
