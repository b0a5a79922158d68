/*
 * Starts an AppServer for the calling test and builds the app's HTTP client, preferences and
 * workers against it. signIn creates an account on the server and logs in through the client,
 * returning the session token. install puts the preferences, a client with a given token and an
 * optional database into Koin. worker calls install and then builds a worker as WorkManager would,
 * so the worker's Koin lookups find these objects. The caller stops server when done.
 */
package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import appserver.AppServer
import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.db.AppDatabase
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
import kotlinx.serialization.json.Json
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import unnamed.PreferencesRepository
import unnamed.SystemApiClient

/** The server stand-in with one account signed in from this phone, and the app's client of it. */
class ServerFixture(private val context: Context) {
    val server = AppServer()
    val phone = Device("phone", "Pixel", 1, LocationDetectionState.ENABLED, "14/34", 10L, 10L, false, false)
    /**
     * The server starts when the fixture is built, and base, its address, is where every client
     * points.
     */
    val base = server.start()
    val preferences = PreferencesRepository(
        PreferenceDataStoreFactory.create { File(context.filesDir, UUID.randomUUID().toString() + ".preferences_pb") }, Json)

    fun client(token: String?) = SystemApiClient(HttpClient {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest {
            url(base)
            contentType(ContentType.Application.Json)
            // The Authorization header is added only when the token is non-null, which is how
            // login is called without a session.
            token?.let { headers.append("Authorization", "Bearer $it") }
        }
    })

    suspend fun signIn(email: String): String =
        client(null).login(LoginRequest(server.signUp(email, "secret").idToken, null, phone)).token

    /** The app's Koin gets these preferences, a client with this session and the database. */
    fun install(token: String?, database: AppDatabase? = null) {
        val api = client(token)
        loadKoinModules(module {
            single { preferences }
            single { api }
            // The database is registered only when one is passed in.
            database?.let { db -> single { db } }
        })
    }

    /** A worker as WorkManager makes it, after install. */
    fun <W : ListenableWorker> worker(type: Class<W>, token: String?, input: Data = Data.EMPTY, database: AppDatabase? = null): W {
        install(token, database)
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        // The worker class needs a public (Context, WorkerParameters) constructor; otherwise
        // getConstructor throws NoSuchMethodException.
        return type.getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(context, parameters)
    }
}
