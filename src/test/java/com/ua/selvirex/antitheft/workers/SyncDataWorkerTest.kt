package com.ua.selvirex.antitheft.workers

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import appserver.AppServer
import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.DeviceLocation
import com.ua.selvirex.antitheft.db.AppDatabase
import com.ua.selvirex.antitheft.enums.ActivityType
import com.ua.selvirex.antitheft.enums.LocationDetectionState
import com.ua.selvirex.antitheft.models.api.LoginRequest
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PreferencesRepository
import unnamed.SystemApiClient

@RunWith(RobolectricTestRunner::class)
class SyncDataWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = AppServer()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val phone = Device("phone", "Pixel", 1, LocationDetectionState.ENABLED, "14/34", 10L, 10L, false, false)
    private val fix = DeviceLocation("l1", "phone", 50.45, 30.52, ActivityType.UNKNOWN, 12L, 12L, false, false)

    private fun client(base: String, token: String?) = SystemApiClient(HttpClient {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest {
            url(base)
            contentType(ContentType.Application.Json)
            token?.let { headers.append("Authorization", "Bearer $it") }
        }
    })

    private fun worker(api: SystemApiClient): SyncDataWorker {
        val dir = File(context.filesDir, UUID.randomUUID().toString())
        val preferences = PreferencesRepository(PreferenceDataStoreFactory.create { File(dir, "p.preferences_pb") }, Json)
        startKoin { modules(module { single { database }; single { preferences }; single { api } }) }
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(),
            WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() })
        return SyncDataWorker(context, parameters)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        database.close()
    }

    @Test
    fun storedLocationReachesTheServerAndIsMarkedSynced() = runBlocking {
        val base = server.start()
        val idToken = server.signUp("a@b.c", "secret").idToken
        val session = client(base, null).login(LoginRequest(idToken, null, phone)).token
        database.deviceDao().insert(phone)
        database.deviceLocationDao().insert(fix)

        val result = worker(client(base, session)).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(listOf(fix), server.locationsOf("a@b.c"))
        assertEquals(emptyList<DeviceLocation>(), database.deviceLocationDao().getUnsynced())
    }

    @Test
    fun refusedUploadIsRetriedAndKeepsTheRowUnsynced() = runBlocking {
        val base = server.start()
        database.deviceLocationDao().insert(fix)

        val result = worker(client(base, "not-a-session")).doWork()

        assertEquals(ListenableWorker.Result.retry(), result)
        assertEquals(listOf(fix), database.deviceLocationDao().getUnsynced())
    }
}
