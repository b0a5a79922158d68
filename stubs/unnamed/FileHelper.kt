// Stands for Koin's GlobalContext as App.kt's inlined startKoin uses it: the lock and the current (global) Koin.
package unnamed

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

object FileHelper {
    @JvmField
    val lock: Any = GlobalContext

    /** The KoinApplication that KoinApplication() made last, registered when its Koin is set as current. */
    @Volatile
    internal var starting: KoinApplication? = null

    var current: Koin?
        get() = GlobalContext.getOrNull()
        set(value) {
            if (value == null) {
                GlobalContext.stopKoin()
                return
            }
            // Ignores value and starts the application held in starting, while Koin's
            // GlobalContext registers whichever application it is given.
            GlobalContext.startKoin(checkNotNull(starting))
        }
}
