// Stand-in: Timber's Forest under the decompiled name Logger (Logger.INSTANCE, Logger.d/e/i); the same LogTree as com.ua.selvirex.antitheft.Logger.
package unnamed

object Logger : com.ua.selvirex.antitheft.Logger()
