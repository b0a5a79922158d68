// kotlinx.coroutines Channel under the decompiled name PermissionRequester: post is its trySend (Java can't call
// trySend by name, as its result is an inline class).
package unnamed

import kotlinx.coroutines.channels.Channel

class PermissionRequester(channel: Channel<Any?>) : Channel<Any?> by channel {
    fun post(element: Any?) {
        trySend(element)
    }
}
