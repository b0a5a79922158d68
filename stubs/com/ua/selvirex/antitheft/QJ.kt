// Stand-in: kotlinx.coroutines.Dispatchers under its obfuscated name; c is the IO dispatcher.
package com.ua.selvirex.antitheft

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object QJ {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
