package com.ua.selvirex.antitheft

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import org.koin.core.error.KoinApplicationAlreadyStartedException
import timber.log.Timber
import unnamed.FileHelper
import unnamed.KoinAware
import unnamed.KoinConfig
import unnamed.initialize
import unnamed.invoke
import unnamed.PlantedTree
import unnamed.Tracker
import org.koin.core.KoinApplication

open class App : Application(), KoinAware {

    override fun onCreate() {
        super.onCreate()
        instance = this

        val appDeclaration: KoinApplication.() -> Unit = {
            KoinConfig.configure(this, this@App)
        }

        initAppKoin(appDeclaration)

        Tracker.plant(PlantedTree(0))

        // The alarm service posts its foreground notification to this channel, which nothing else creates.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel("find_my_phone_alarm_service_channel", getString(R.string.alarm_channel_name), NotificationManager.IMPORTANCE_HIGH)
        )
    }

    /** A device never calls this; Robolectric does at the end of each test, so the next App starts Koin and plants anew. */
    override fun onTerminate() {
        FileHelper.current = null
        Timber.uprootAll()
        super.onTerminate()
    }

    /**
     * The lock makes the check-and-set of FileHelper.current atomic, so a second start throws
     * rather than replacing it; current is set before appDeclaration runs, which lets
     * configuration already reach it.
     */
    private fun initAppKoin(appDeclaration: KoinApplication.() -> Unit) = synchronized(FileHelper.lock) {
        val koinApplication = KoinApplication()
        if (FileHelper.current != null) {
            throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
        }
        FileHelper.current = koinApplication.koin
        appDeclaration(koinApplication)
        koinApplication.koin.initialize()
    }

    companion object {
        const val initialState = 0

        /** The running application, for the v1 and v2 code that reaches it statically. */
        @JvmStatic
        lateinit var instance: App
            private set

        /** The v2 code's injector: `App.appComponent.inject(this)` fills its @Inject fields. */
        @JvmStatic
        val appComponent = AppComponent
    }
}
