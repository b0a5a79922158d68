/*
 * Checks that a tracked device's disconnect records where it was lost. The broadcast for "Bike"
 * enqueues unique location work that carries the device address. The test reads that input back
 * out of WorkManager's database. It then feeds one fixed location to every provider and runs
 * UpdateLocationWorker through ServerFixture with the same input. Finally it expects the
 * repository to hold a lost place for "Bike" with the address and coordinates.
 */
package com.ua.selvirex.antitheft.receivers

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.room.Room
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.ua.selvirex.antitheft.db.AppDatabase
import com.ua.selvirex.antitheft.workers.ServerFixture
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudioDeviceLookup
import unnamed.BluetoothHelper
import unnamed.DeviceClassifier
import unnamed.BluetoothRepository
import unnamed.PermissionChecker
import unnamed.PreferencesRepository
import unnamed.edit

@RunWith(RobolectricTestRunner::class)
class LostPlaceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fixture = ServerFixture(context)
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    /**
     * A per-run file name gives each test a fresh DataStore file, since DataStore allows only one
     * active instance per file.
     */
    private val store = PreferenceDataStoreFactory.create { File(context.filesDir, "lost${System.nanoTime()}.preferences_pb") }
    private val repository = PreferencesRepository(store, Json)

    @After
    fun tearDown() {
        fixture.server.stop()
        database.close()
    }

    @Test
    fun aTrackedDeviceThatDropsLeavesItsPlace() = runBlocking {
        val bike: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:02")
        shadowOf(bike).setName("Bike")
        // Location plus every permission PermissionChecker lists, so no permission check stops the
        // receiver or the worker.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, *PermissionChecker.permissions)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "phone")
        val manager = context.getSystemService(LocationManager::class.java)!!
        shadowOf(manager).setLocationEnabled(true)
        // Signed in, and the Bike's lost place is kept.
        repository.saveAuthToken("session")
        // The key is built from the device name, so the flag applies only to a device named
        // "Bike".
        store.edit { it[booleanPreferencesKey("Bike_save_disconnection_location")] = true }
        fixture.install(null, database)
        // Gives the receiver this test's repository and a BluetoothRepository built on it. The
        // last constructor argument is resolved from Koin.
        loadKoinModules(module {
            single { repository }
            single { BluetoothRepository(repository, BluetoothHelper(context), DeviceClassifier(BluetoothHelper(context)), AudioDeviceLookup(context), get()) }
        })

        context.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, bike))
        val wm = WorkManagerImpl.getInstance(context)
        var input: Data? = null
        // Polls up to 40 × 50 ms. Once the work id appears, its stored input is read once on
        // Dispatchers.IO, because Room rejects queries on the main thread. After that the loop
        // only idles.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            val id = WorkManager.getInstance(context).getWorkInfosForUniqueWork("UpdateLocationForBluetoothDeviceOnce").get().firstOrNull()?.id
            if (input == null && id != null) input = withContext(Dispatchers.IO) { wm.workDatabase.workSpecDao().getWorkSpec(id.toString())!!.input }
            if (input == null) Thread.sleep(50)
        }
        assertEquals("AA:BB:CC:DD:EE:02", input!!.getString("bluetooth_device_address"))

        // The enqueued work runs where the phone is now.
        for (provider in manager.allProviders) {
            shadowOf(manager).setProviderEnabled(provider, true)
            shadowOf(manager).simulateLocation(Location(provider).apply {
                latitude = 50.45
                longitude = 30.52
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
        // The worker runs on IO while this thread keeps idling the main looper every 10 ms. Any
        // callbacks the work posts there still get run, and the test waits until it is done.
        val run = async(Dispatchers.IO) {
            fixture.worker(UpdateLocationWorker::class.java, null, input!!, database).also {
                // Loaded again once the worker exists, so its Koin lookups resolve this test's
                // repository.
                loadKoinModules(module { single { repository } })
            }.doWork()
        }
        while (!run.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        run.await()

        // The place is looked up by device name, while the stored address comes from the work
        // input.
        val place = repository.getDisconnectionLocation("Bike")!!
        assertEquals("AA:BB:CC:DD:EE:02", place.address)
        assertEquals(50.45 to 30.52, place.latitude to place.longitude)
    }
}
