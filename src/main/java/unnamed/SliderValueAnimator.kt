/*
 * The fling is done by a.d and its result is returned unchanged; afterwards b may be reset when
 * b.l() is nonzero but tiny.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

class kz3(
    @JvmField val a: na5,
    @JvmField val b: s61
) : yt1 {

    override suspend fun a(scope: yt4, velocity: Float): Float {
        val result = a.d(scope, velocity) { remainingOffset ->
            onRemainingFlingOffset(this, scope, remainingOffset)
        }

        // Snap to the current page when the remaining offset fraction is negligible
        if (b.l() != 0f && abs(b.l()) < 0.001) {
            val page = b.k()
            // launch does not suspend, so the reset below runs without waiting.
            if (b.k.b()) {
                (b.m.value as yy3).s.launch { stopPagerScroll(b) }
            }
            b.t(0f, page, false)
        } else {
            b.l()
        }

        return result
    }
}
