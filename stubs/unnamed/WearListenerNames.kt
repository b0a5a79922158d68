// Stand-in: Play services' WearableListenerService internals under the decompiled names that the phone's listener
// service inlines (its listener interfaces, events, handler and binder stub), over the stand-in Wear network.
package unnamed

import android.os.Binder
import android.os.Handler
import android.os.Looper
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent

/** A channel between two nodes (ChannelClient.Channel). */
interface WearChannel {
    val nodeId: String
    val path: String
}

/** ChannelClient.ChannelCallback as the listener service receives it. */
interface WearChannelListener {
    fun onChannelOpened(channel: WearChannel)
    fun onChannelClosed(channel: WearChannel)
    fun onInputClosed(channel: WearChannel)
    fun onOutputClosed(channel: WearChannel)
}

/** The listener service's handler on its own looper. */
class ListenerServiceHandler(val service: Any, looper: Looper?) : Handler(looper!!) {
    var shutDownReason: String? = null
        private set

    fun shutDown(reason: String) {
        shutDownReason = reason
        removeCallbacksAndMessages(null)
    }
}

/**
 * The binder Play services gets from the listener service: it hands each event to the service's listener methods.
 * Play services calls it on a binder thread; the stand-in calls the service on the caller's thread.
 */
class ListenerServiceStub(private val service: Any) : Binder() {
    fun deliverMessage(event: MessageEvent) {
        (service as MessageClient.OnMessageReceivedListener).onMessageReceived(event)
    }

    fun deliverCapabilityChanged(info: CapabilityInfo) {
        (service as CapabilityClient.OnCapabilityChangedListener).onCapabilityChanged(info)
    }
}
