// Stand-in: Timber's Forest under the v2 code's name (Logger.info/debug); it is unnamed.LogTree, handing on to Timber.
package com.ua.selvirex.antitheft

open class Logger : unnamed.LogTree() {
    companion object : Logger()
}
