/*
 * Builds the app's Wear-side objects for a test, each time on its own preference store. The init
 * block replaces any running Koin context with singletons built on that store. It then resets the
 * fake Wear network, connects "watch1" with the capability name and saves "watch1" as a known
 * node. Tests then read and change state through store and repository. They check outgoing
 * messages with sentTo.
 */
package com.ua.selvirex.antitheft.services

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.wearable.WearNetwork
import com.google.firebase.analytics.FirebaseAnalytics
import com.ua.selvirex.antitheft.models.CustomNode
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import unnamed.NodeRepository
import unnamed.PermissionChecker
import unnamed.PreferencesRepository
import unnamed.WearNodeManager
import unnamed.WorkManagerHandle

/** The app's Wear-side objects on a fresh store, and a watch "watch1" (Galaxy Watch) connected and known. */
class WatchTestApp(val app: Application) {
    /**
     * A per-instance file name, because DataStore allows one active instance per file. The
     * SupervisorJob keeps one failed write from cancelling the whole scope.
     */
    val store: DataStore<Preferences> = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
        File(app.filesDir, "test${System.nanoTime()}.preferences_pb")
    }
    /**
     * Ignores JSON keys that the models do not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    val repository = PreferencesRepository(store, json)

    init {
        // startKoin fails if a context is already running, so an earlier one is stopped first.
        stopKoin()
        WearNetwork.reset()
        startKoin {
            modules(module {
                single { repository }
                single { store }
                single { NodeRepository(store, json) }
                single { WearNodeManager(app, get(), FirebaseAnalytics.getInstance(app)) }
                single { WorkManagerHandle(app) }
                single { PermissionChecker(app) }
            })
        }
        WearNetwork.connect(WearNetwork.SimpleNode("watch1", "Galaxy Watch", true), "verify_find_my_phone_wear_app")
        // A separate NodeRepository on the same store and Json, so the Koin singleton reads this
        // node back.
        runBlocking { NodeRepository(store, json).saveNodes(listOf(CustomNode("watch1", "Galaxy Watch", true))) }
    }

    /** What the app sent to the watch on the path, waiting up to 5 s for it. */
    fun sentTo(path: String): WearNetwork.SentMessage? {
        // Returns the earliest message with exactly this path and does not remove it, so repeated
        // calls find the same one. It checks 50 times, 100 ms apart.
        repeat(50) {
            WearNetwork.getSentMessages().firstOrNull { it.path == path }?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
