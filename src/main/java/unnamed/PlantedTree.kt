package unnamed

import timber.log.Timber

/** The tree App plants at start; kind 0, the one App plants, writes to logcat as Timber's DebugTree does. */
class PlantedTree(@JvmField val kind: Int) : Timber.DebugTree()
