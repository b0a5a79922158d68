// Stand-in: Timber's logging calls (timber.log.Timber's Forest) under the decompiled member names; each hands on to the real Timber.
package unnamed

import timber.log.Timber

open class LogTree {
    fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)
    fun log(t: Throwable?) = Timber.e(t)
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)
    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun report(t: Throwable?) = Timber.e(t)
    fun recordException(t: Throwable?) = Timber.e(t)
}
