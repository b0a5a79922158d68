/*
 * Holds at most one repeating task, posted on a Handler bound to the main looper. schedule cancels
 * any earlier task first, and cancel removes whatever is still pending.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** Runs a task every period ms on the main thread until duration ms have passed or it is cancelled. */
class RepeatTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    fun schedule(period: Int, duration: Long, task: Function0<*>) {
        cancel()
        val end = SystemClock.uptimeMillis() + duration
        val next = object : Runnable {
            override fun run() {
                task.invoke()
                // Reposts only while the next run would start before end. Example: period 1000 and
                // duration 3500 run the task at 0, 1000, 2000 and 3000 ms, since 4000 is not
                // before 3500.
                if (SystemClock.uptimeMillis() + period < end) handler.postDelayed(this, period.toLong())
            }
        }
        runnable = next
        // The first run is posted at once, not after one period. The same Runnable is reposted
        // each time, so removeCallbacks in cancel stops every later run.
        handler.post(next)
    }

    fun start(period: Long, duration: Long, task: Function0<*>) = schedule(period.toInt(), duration, task)

    fun cancel() {
        runnable?.let { handler.removeCallbacks(it) }
        runnable = null
    }
}
