/*
 * Registers the app's Koin definitions. configure installs three modules on the KoinApplication:
 * the application context, the singletons for storage, device, alarm and screen services, and the
 * server HTTP client with its API clients. Each get() resolves a constructor argument by its type
 * from these modules. A single is built on first request and then shared. A factory builds a new
 * instance for every request, which is used here for view models and per-screen helpers.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import com.google.firebase.messaging.FirebaseMessaging
import com.ua.selvirex.antitheft.db.AppDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.KoinApplication
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app's Koin modules. Their definitions stand in LambdaSwitch cases 14 (factories of
 * AntiTheftViewModel, ReviewHelper, ReactiveRepository), 26 (singletons: PlatformService, the three
 * Firebase ones, AppPreferences, the Json) and 27 (FileHelperHolder and the six workers, each bound
 * to ListenableWorker and qualified by its class); until LambdaSwitch is in the build, the modules
 * below hold the definitions whose classes are, and a definition joins with its class.
 */
object KoinConfig {
    /** The system property holding the base address of the app's server (runs point it at this machine). */
    const val SERVER_URL = "antitheft.server.url"

    /**
     * Must run while Koin starts; every get<Context>() in the other modules resolves to the app
     * given here.
     */
    fun configure(koinApplication: KoinApplication, app: Application) {
        koinApplication.modules(contextModule(app), singletonModule, networkModule)
    }

    private fun contextModule(app: Application): Module = module {
        // The same object is bound twice, as Context and as Application, so both types resolve.
        single<Context> { app }
        single { app }
    }

    /** Case 26 (PlatformService and AppPreferences join with their classes) and what the workers and services resolve. */
    val singletonModule: Module = module {
        single { FirebaseAnalytics.getInstance(get()) }
        single { FirebaseAuth.getInstance() }
        single { FirebaseMessaging.getInstance() }
        // Unknown keys are skipped when decoding, so extra server fields do not fail parsing. The
        // HTTP client's content negotiation uses this same instance.
        single { Json { ignoreUnknownKeys = true } }
        single { WorkManagerHandle(get()) }
        single { AppScope() }
        single<DataStore<Preferences>> {
            // The file sits at filesDir/datastore/preferences.preferences_pb. It is kept single
            // because DataStore allows only one active instance per file.
            PreferenceDataStoreFactory.create { File(get<Context>().filesDir, "datastore/preferences.preferences_pb") }
        }
        single { PreferencesRepository(get(), get()) }
        // One Room database named app_database, shared by every DAO user.
        single { Room.databaseBuilder(get(), AppDatabase::class.java, "app_database").build() }
        single { NodeRepository(get(), get()) }
        single { WearNodeManager(get(), get(), get()) }
        // factory: each resolver gets its own WearHostViewModel.
        factory { WearHostViewModel(get(), get()) }
        single { PurchaseManager(get()) }
        single { PermissionChecker(get()) }
        single { Analytics(get()) }
        single { BatteryOptimizationChecker(get()) }
        single { OptimizationChecker(get()) }
        single { LocationHelper(get()) }
        single { DeviceInfo(get()) }
        single { DeviceRepository(get(), get()) }
        single { BatteryOptimizationNotifier(get(), get()) }
        single { BluetoothHelper(get()) }
        single { DeviceClassifier(get()) }
        single { AudioDeviceLookup(get()) }
        single { BluetoothRepository(get(), get(), get(), get(), get()) }
        single { DeviceLocationSync(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The alarm settings screen's view model and what it resolves.
        single { TorchController(get()) }
        single { RetryPolicy(get()) }
        single { AlarmSettingsSanitizer(get(), get(), get(), get(), get(), get(), get(), get()) }
        single { UriResolver(get()) }
        single { ResourceTracker(get()) }
        single { AlarmStatusSource(get()) }
        // Factories: every screen that resolves ScreenBrightness or SoundPlayer gets a separate
        // instance.
        factory { ScreenBrightness(get()) }
        factory { SoundPlayer(get()) }
        // Fifteen constructor arguments, each resolved by its declared type.
        factory { AlarmSyncViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The settings screen's view model and what it resolves.
        single { AlarmStateFlow(get()) }
        // A single Navigator shared by every definition that resolves it.
        single { Navigator() }
        factory { SettingsViewModel(get(), get(), get(), get(), get(), get()) }
        // The global search (map) screen's view model.
        factory { LocationHistoryViewModel(get(), get(), get(), get(), get(), get()) }
        // The Bluetooth device list's view model (case 14) and what it resolves.
        factory { com.ua.selvirex.antitheft.MediaPlayerManager(get()) }
        single { com.ua.selvirex.antitheft.BluetoothEnabler(get()) }
        single { ConnectionRepository(get(), get()) }
        factory { AntiTheftViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }

    /**
     * The server client: its requests name only a path, the base address comes from SERVER_URL;
     * each request carries the session token that sign-in stored.
     */
    val networkModule: Module = module {
        single {
            // Resolved when the client is first requested; it is captured for the token plugin
            // below.
            val preferences = get<PreferencesRepository>()
            HttpClient(OkHttp) {
                // Responses outside the success range throw instead of being returned.
                expectSuccess = true
                install(ContentNegotiation) { json(get<Json>()) }
                install(createClientPlugin("SessionToken") {
                    // The token is read on every request rather than when the client is built, so
                    // a token stored after sign-in is used from the next request on.
                    onRequest { request, _ ->
                        request.headers.append(HttpHeaders.Authorization, "Bearer " + preferences.getAuthToken())
                    }
                })
                defaultRequest {
                    // When the property is unset, no base address is applied and requests keep
                    // only their own path.
                    System.getProperty(SERVER_URL)?.let { url(it) }
                    // Every request defaults to a JSON content type.
                    contentType(ContentType.Application.Json)
                }
            }
        }
        single { SystemApiClient(get()) }
        single { AuthApiClient(get()) }
        single { FirebaseAuthRepository(get()) }
        single { CredentialFetcher(get()) }
        single { TokenProvider(get()) }
        single { SessionClearer(get()) }
        single { UserSessionManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
