// Hands on to kotlinx.coroutines.Dispatchers.IO.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val IoDispatcher: CoroutineDispatcher get() = Dispatchers.IO
