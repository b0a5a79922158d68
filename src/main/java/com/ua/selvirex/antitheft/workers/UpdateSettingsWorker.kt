/*
 * Runs as a WorkManager job that looks up the nodes advertising the phone app capability and
 * stores them in WearManager. It then fills in the local node if WearManager lacks one and sends a
 * settings request carrying the local node id. Tasks.await blocks the worker's background thread,
 * so these steps run strictly in order. A failed lookup throws instead of returning a failure
 * result.
 */
package com.ua.selvirex.antitheft.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Wearable
import com.ua.selvirex.antitheft.App
import com.ua.selvirex.antitheft.managers.SettingsManager
import com.ua.selvirex.antitheft.WearManager
import java.util.concurrent.ExecutionException
import javax.inject.Inject

class UpdateSettingsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    init {
        App.appComponent.inject(this)
    }

    @Inject
    lateinit var wearManager: WearManager

    @Inject
    lateinit var settingsManager: SettingsManager

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun doWork(): Result {
        val capabilityInfo = Tasks.await<CapabilityInfo>(
            Wearable.getCapabilityClient(wearManager.context).getCapability("verify_find_my_phone_phone_app", CapabilityClient.FILTER_ALL)
        )
        wearManager.setConnectedNodes(capabilityInfo.nodes.toMutableList())
        // The local node is fetched only when WearManager does not already hold one.
        if (!wearManager.hasLocalNode()) {
            val nodeClient = Wearable.getNodeClient(wearManager.context)
            wearManager.localNode = Tasks.await(nodeClient.localNode)
        }
        // Ask the phone app to send its settings back to this node
        wearManager.sendMessage("/get_settings " + wearManager.localNode.id)
        return Result.success()
    }
}
