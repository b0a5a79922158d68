/*
 * Runs the location update worker once under Robolectric with an in-memory Room database and the
 * shadow LocationManager. With a simulated fix on every provider, the worker stores one unsynced
 * location and one unsynced device state for device phone. With every provider disabled, it
 * returns retry, stores no location and sets the device's location state to
 * PERMISSION_NOT_GRANTED. runWorker sets up the same device, permission and saved token for both
 * cases.
 */
package com.ua.selvirex.antitheft.workers

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.DeviceLocation
import com.ua.selvirex.antitheft.DeviceState
import com.ua.selvirex.antitheft.db.AppDatabase
import com.ua.selvirex.antitheft.enums.LocationDetectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateLocationWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fixture = ServerFixture(context)
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun tearDown() {
        fixture.server.stop()
        database.close()
    }

    private val manager = context.getSystemService(LocationManager::class.java)!!

    /** This phone ("phone") signed in, its device row ENABLED, location permitted and on; runs the worker once. */
    private fun runWorker(): ListenableWorker.Result = runBlocking {
        // ANDROID_ID is set to phone so that it matches the id of the device row inserted below.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "phone")
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(manager).setLocationEnabled(true)
        // The saved value was not issued by the fixture's server; the checks read only the local
        // database.
        fixture.preferences.saveAuthToken("session")
        database.deviceDao().insert(fixture.phone)
        val worker = fixture.worker(UpdateLocationWorker::class.java, null, workDataOf("uniqueWorkName" to "UpdateLocationOnce"), database)
        // The fix is delivered on the main looper, so the worker runs beside it.
        val run = async(Dispatchers.IO) { worker.doWork() }
        // Awaiting the worker directly would block the thread that has to idle the main looper, so
        // the fix would never arrive. Polling every 10 ms keeps the looper running until the
        // worker finishes.
        while (!run.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        run.await()
    }

    @Test
    fun fixOfTheLocatedPhoneIsStoredInRoom() = runBlocking {
        for (provider in manager.allProviders) {
            shadowOf(manager).setProviderEnabled(provider, true)
            // Every provider gets the same coordinates, stamped with the current wall-clock and
            // elapsed-realtime values. The stored pair is therefore 50.45, 30.52 whichever
            // provider the worker reads.
            shadowOf(manager).simulateLocation(Location(provider).apply {
                latitude = 50.45
                longitude = 30.52
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }

        assertEquals(ListenableWorker.Result.success(), runWorker())
        val locations = database.deviceLocationDao().getUnsynced() as List<DeviceLocation>
        assertEquals(listOf(50.45 to 30.52), locations.map { it.latitude to it.longitude })
        val states = database.deviceStateDao().getUnsynced() as List<DeviceState>
        assertEquals(listOf("phone"), states.map { it.deviceId })
    }

    @Test
    fun noFixIsRetriedAndTheDeviceLosesItsEnabledState() = runBlocking {
        for (provider in manager.allProviders) shadowOf(manager).setProviderEnabled(provider, false)

        assertEquals(ListenableWorker.Result.retry(), runWorker())
        assertEquals(LocationDetectionState.PERMISSION_NOT_GRANTED, (database.deviceDao().getDevice("phone") as Device).deviceLocationState)
        assertEquals(emptyList<DeviceLocation>(), database.deviceLocationDao().getUnsynced())
    }
}
