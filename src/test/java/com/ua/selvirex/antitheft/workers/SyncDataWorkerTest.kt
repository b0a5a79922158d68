/*
 * Tests the location sync and cleanup workers against an in-memory Room database and the fixture's
 * server. A sync with a valid session uploads unsynced locations, marks them synced and stores a
 * last-update time. A sync the server refuses returns retry and leaves the row unsynced. The
 * cleaner deletes only rows that are both deleted and synced.
 */
package com.ua.selvirex.antitheft.workers

import androidx.room.Room
import androidx.work.ListenableWorker
import com.ua.selvirex.antitheft.DeviceLocation
import com.ua.selvirex.antitheft.db.AppDatabase
import com.ua.selvirex.antitheft.enums.ActivityType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyncDataWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fixture = ServerFixture(context)
    /**
     * The in-memory database is fresh for each test instance, and the fixture's Koin install hands
     * it to the worker.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val fix = DeviceLocation("l1", "phone", 50.45, 30.52, ActivityType.UNKNOWN, 12L, 12L, false, false)

    @After
    fun tearDown() {
        fixture.server.stop()
        database.close()
    }

    @Test
    fun storedLocationReachesTheServerAndIsMarkedSynced() = runBlocking {
        val session = fixture.signIn("a@b.c")
        // The device row with id phone goes in before the location that names it.
        database.deviceDao().insert(fixture.phone)
        database.deviceLocationDao().insert(fix)

        val result = fixture.worker(SyncDataWorker::class.java, session, database = database).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(listOf(fix), fixture.server.locationsOf("a@b.c"))
        assertEquals(emptyList<DeviceLocation>(), database.deviceLocationDao().getUnsynced())
        // The next sync asks only for what changed after this one.
        assertTrue(fixture.preferences.getLastUpdateTimestamp() > 0L)
    }

    @Test
    fun refusedUploadIsRetriedAndKeepsTheRowUnsynced() = runBlocking {
        database.deviceLocationDao().insert(fix)

        // No sign-in happens in this test, so the server never issued this token.
        val result = fixture.worker(SyncDataWorker::class.java, "not-a-session", database = database).doWork()

        assertEquals(ListenableWorker.Result.retry(), result)
        assertEquals(listOf(fix), database.deviceLocationDao().getUnsynced())
    }

    @Test
    fun cleanerRemovesOnlyDeletedRowsTheServerHas() = runBlocking {
        val gone = fix.copy(locationId = "l2", deviceLocationSynced = true, deviceLocationDeleted = true)
        val unsent = fix.copy(locationId = "l3", deviceLocationDeleted = true)
        val kept = fix.copy(locationId = "l4", deviceLocationSynced = true)
        // Of the four rows, only l2 is both synced and deleted. l3 is deleted but unsent, l4 is
        // synced but not deleted, and l1 is neither, so l2 alone goes.
        database.deviceLocationDao().insertAll(listOf(fix, gone, unsent, kept))

        fixture.worker(CleanerWorker::class.java, null, database = database).doWork()

        val ids = database.query("SELECT locationId FROM device_location ORDER BY locationId", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
        assertEquals(listOf("l1", "l3", "l4"), ids)
    }
}
