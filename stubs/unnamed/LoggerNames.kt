// Stand-in: Timber's Forest under further decompiled names (Log2, Tracker, Logging, AppLogger, AppLog, ErrorLogger); each holds or is the one LogTree.
package unnamed

import timber.log.Timber

object Log2 : LogTree() {
    @JvmField val logger: Logger = Logger
    @JvmField val tree: Logger = Logger
}

object Tracker : LogTree() {
    @JvmField val tree: Logger = Logger
    @JvmField val instance: Logger = Logger
    @JvmField val logger: Logger = Logger

    fun plant(tree: Timber.Tree) = Timber.plant(tree)
    fun logThrowable(t: Throwable?) = report(t)
    fun logWithMessage(t: Throwable?, message: String?) = error(t, message)
}

object Logging {
    @JvmField val tree: LogTree = Logger
}

object AppLogger {
    @JvmField val tree: LogTree = Logger
}

object AppLog {
    @JvmField val main: LogTree = Logger
}

object ErrorLogger {
    @JvmField val instance: LogTree = Logger
}
