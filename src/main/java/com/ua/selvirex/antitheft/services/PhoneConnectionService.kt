/*
 * Turns messages from a paired watch into phone actions, and also hosts the wearable listener
 * plumbing that delivers those messages. onMessageReceived splits the message path on whitespace:
 * the first token picks the action and an optional second token is an argument. Depending on the
 * action it opens a MainActivity deep link, starts a coroutine on the service scope, queues unique
 * one-time work or starts AlarmScreenService in the foreground. onCreate builds the looper,
 * handler and binder stub; onBind hands the stub out, and onDestroy shuts the looper and handler
 * down under the lock. onDestroy throws if onCreate did not run first, because it needs the
 * handler.
 */
package com.ua.selvirex.antitheft.services

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.ua.selvirex.antitheft.screens.MainActivity
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker
import java.util.Scanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AlarmServiceActionCoroutine
import unnamed.DeepLinks
import unnamed.ListenerServiceHandler
import unnamed.ListenerServiceStub
import unnamed.OneTimeWorkBuilder
import unnamed.LocationSyncJob
import unnamed.PreferencesRepository
import unnamed.WearChannel
import unnamed.WearChannelListener
import unnamed.WearNodeManager
import unnamed.DataBuilder
import unnamed.WorkManagerHandle
import unnamed.get
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.CapabilityInfo

class PhoneConnectionService :
    Service(),
    MessageClient.OnMessageReceivedListener,
    CapabilityClient.OnCapabilityChangedListener,
    WearChannelListener {

    /**
     * Set in onCreate to this runtime class, and used in log lines and as the explicit target of
     * bindIntent.
     */
    private var componentName: ComponentName? = null
    /**
     * Built in onCreate on the service's own looper; onDestroy quits that looper and shuts the
     * handler down.
     */
    private var serviceHandler: ListenerServiceHandler? = null
    /**
     * Null until onCreate, so onBind returns null for any intent that arrives before onCreate.
     */
    private var binder: ListenerServiceStub? = null
    private var bindIntent: Intent? = null
    private var looper: Looper? = null
    /**
     * Set to true only inside synchronized(lock) in onDestroy.
     */
    private var destroyed: Boolean = false

    /**
     * Guards onDestroy so that setting the flag and shutting down the handler happen as one step.
     */
    private val lock: Any = Any()

    /**
     * Each of these lazies resolves its dependency through get() on the first .value and then
     * reuses it; SYNCHRONIZED means concurrent first reads still resolve only once.
     */
    val preferencesRepository: Lazy<PreferencesRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val stateHolder: Lazy<DataStore<Preferences>> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val messageClient: Lazy<WearNodeManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val workManager: Lazy<WorkManagerHandle> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * With a SupervisorJob, one launched job that fails does not cancel the other jobs or the
     * scope. All work here runs on the IO dispatcher, off the main thread that delivers messages.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onChannelOpened(channel: WearChannel) {
    }

    override fun onMessageReceived(event: MessageEvent) {
        // Scanner splits on whitespace. For example, "/start_app abc" gives the path "/start_app"
        // and then the token "abc". An empty path makes next() throw NoSuchElementException.
        val scanner = Scanner(event.path)
        val path = scanner.next()
        // Stays empty when the message carries no second token.
        var nodeId = ""

        // A path that matches no branch is ignored.
        when (path) {
            "/open_location_screen" -> {
                startActivity(MainActivity.getIntent(this, DeepLinks.locationScreenUri))
            }

            "/open_upgrade_screen" -> {
                startActivity(MainActivity.getIntent(this, DeepLinks.upgradeScreenUri))
            }

            "/change_alarm_on_disconnect_status" -> {
                // hasNextBoolean accepts "true" or "false" in any case.
                // "/change_alarm_on_disconnect_status TRUE" gives true, and a missing or
                // non-boolean token gives false.
                val enabled = if (scanner.hasNextBoolean()) {
                    scanner.nextBoolean()
                } else {
                    false
                }
                scope.launch(block = AlarmServiceActionCoroutine(this@PhoneConnectionService, enabled, null, 1))
            }

            "/force_location_request" -> {
                // Queues an expedited one-time UpdateLocationWorker under the unique name
                // "UpdateLocationOnce", so repeated requests share a single work name. The
                // worker's input data holds the pair's two strings.
                val scheduler = workManager.value
                val builder = OneTimeWorkBuilder(UpdateLocationWorker::class.java).expedite()
                val pair = Pair("uniqueWorkName", "UpdateLocationOnce")
                val dataBuilder = DataBuilder(0)
                dataBuilder.put(pair.second, pair.first)
                builder.workSpec.input = dataBuilder.build()
                scheduler.enqueueUnique("UpdateLocationOnce", builder.build())
            }

            "/open_main_screen" -> {
                startActivity(MainActivity.getIntent(this, null))
            }

            "/start_app" -> {
                if (scanner.hasNext()) {
                    nodeId = scanner.next()
                }
                // The second token is passed as the target node; without it, nodeId is "".
                scope.launch { LocationSyncJob(this@PhoneConnectionService, nodeId, 1).run() }
            }

            "/find_phone" -> {
                // The action "start_alarm_window" and is_disconnect=false tell AlarmScreenService
                // this alarm was asked for from the watch, not raised by a disconnect.
                // startForegroundService requires the started service to call startForeground soon
                // after it starts.
                val intent = Intent(this, AlarmScreenService::class.java)
                intent.action = "start_alarm_window"
                intent.putExtra("is_disconnect", false)
                startForegroundService(intent)
            }

            "/sync_all_locations" -> {
                if (scanner.hasNext()) {
                    nodeId = scanner.next()
                }
                scope.launch { LocationSyncJob(this@PhoneConnectionService, nodeId, 0).run() }
            }
        }
    }

    override fun onChannelClosed(channel: WearChannel) {
    }

    override fun onInputClosed(channel: WearChannel) {
    }

    override fun onOutputClosed(channel: WearChannel) {
    }

    override fun onCapabilityChanged(info: CapabilityInfo) {
    }

    /**
     * Refuses the bind (returns null) for a null intent, a null action or any action outside the
     * wearable listener set. The listed actions get the stub built in onCreate.
     */
    override fun onBind(intent: Intent?): IBinder? {
        if (intent != null) {
            val action = intent.action
            if (action != null) {
                // Only the wearable listener actions may bind to this service
                when (action) {
                    "com.google.android.gms.wearable.CAPABILITY_CHANGED",
                    "com.google.android.gms.wearable.REQUEST_RECEIVED",
                    "com.google.android.gms.wearable.MESSAGE_RECEIVED",
                    "com.google.android.gms.wearable.NODE_MIGRATED",
                    "com.google.android.gms.wearable.DATA_CHANGED",
                    "com.google.android.gms.wearable.CHANNEL_EVENT",
                    "com.google.android.gms.wearable.BIND_LISTENER" -> return binder
                }
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for the "WearableLS" tag.
                if (Log.isLoggable("WearableLS", 3)) {
                    Log.d("WearableLS", "onBind: Provided bind intent ($intent) is not allowed")
                }
            }
        }
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // javaClass gives the runtime class, so a subclass gets a ComponentName of its own.
        componentName = ComponentName(this, javaClass.name)
        if (Log.isLoggable("WearableLS", 3)) {
            Log.d("WearableLS", "onCreate: $componentName")
        }

        // The HandlerThread is created only when no looper exists yet, and it is started before
        // its looper is read.
        if (looper == null) {
            val handlerThread = HandlerThread("WearableListenerService")
            handlerThread.start()
            looper = handlerThread.looper
        }

        serviceHandler = ListenerServiceHandler(this, looper)
        bindIntent = Intent("com.google.android.gms.wearable.BIND_LISTENER").apply {
            component = componentName
        }
        binder = ListenerServiceStub(this)
    }

    override fun onDestroy() {
        if (Log.isLoggable("WearableLS", 3)) {
            Log.d("WearableLS", "onDestroy: $componentName")
        }
        synchronized(lock) {
            destroyed = true
            // error throws IllegalStateException when onCreate never set the handler.
            val handler = serviceHandler ?: error(
                "onDestroy: mServiceHandler not set, did you override onCreate() but forget to call super.onCreate()? " +
                        "component=$componentName"
            )
            // Quits the handler's looper first, then shuts the handler down, both while the lock
            // is held.
            handler.looper.quit()
            handler.shutDown("quit")
        }
        super.onDestroy()
    }

    /**
     * Builds and saves the settings record, then sends it to nodeId as a UTF-8 payload. The
     * message path carries two fixed version strings and the SDK level; on API 34 the path is
     * "/start_app_success 9.7.5 6.0.7 34".
     */
    suspend fun sendStartAppSuccess(nodeId: String) {
        val state = preferencesRepository.value.buildAndSaveSettings()
        val sdkInt = Build.VERSION.SDK_INT
        messageClient.value.sendMessage(
            nodeId,
            "/start_app_success 9.7.5 6.0.7 $sdkInt",
            state.toByteArray(Charsets.UTF_8)
        )
    }

    companion object {
        const val defaultFlag = 0
    }
}
