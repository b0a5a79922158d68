// Hands on to kotlinx.coroutines.delay.
package unnamed

object DelayHelper {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
