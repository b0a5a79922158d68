/*
 * Order matters in onCreate: the stale singletons are cleared, the startup provider runs, the
 * network is marked online, and only then does App's own onCreate run, seeing all of it.
 */
package com.ua.selvirex.antitheft

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part of a start, which Robolectric leaves out; Robolectric makes this class in place of the manifest's
 * App (its "Test" name), for every test and the start command. As Android does for a new process, it creates the
 * manifest's startup provider (which initializes WorkManager) before App.onCreate, with the libraries' singletons of
 * the last test's process dropped; and the network is reported connected and validated, as a phone online has it.
 */
class TestApp : App() {

    override fun onCreate() {
        // Clearing these static instances by reflection makes the provider below create a
        // WorkManager for this test's application instead of returning the previous test's.
        for ((type, field) in listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDefaultInstance")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        WorkManagerImpl.setDelegate(null)
        // The authority follows AndroidX Startup's package-name pattern for its provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")

        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are tied to the active network, so a query for that network's
        // capabilities finds internet and validated.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        super.onCreate()
    }
}
