// Stands for kotlinx.coroutines' MutexImpl (Mutex()): hands on to the real Mutex; OWNER updates its owner field,
// which the decompiled select-cancellation handler clears before it unlocks.
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class SimpleMutex(locked: Boolean = false) : Mutex by Mutex(locked) {
    @Volatile
    @JvmField
    var owner: Any? = null

    companion object {
        @JvmField
        val OWNER: AtomicReferenceFieldUpdater<SimpleMutex, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SimpleMutex::class.java, Any::class.java, "owner")
    }
}
