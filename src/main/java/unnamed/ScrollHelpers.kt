/*
 * Holds shared defaults, built once when the class loads, and two static helpers working on
 * ScrollingLogic and lt4.
 */
package unnamed

abstract class ScrollHelpers {
    companion object {
        @JvmField
        val defaultHandler = wr4(17)

        @JvmField
        val defaultState = mt4()

        @JvmField
        val defaultFilter = gf1(1)

        @JvmField
        val defaultSpec = hz3(1)

        /**
         * Runs a0 under il3.Default and returns state.h applied to the total that a0 records in
         * consumed.
         */
        @JvmStatic
        suspend fun awaitTime(state: ScrollingLogic, offset: Long): yt3 {
            val consumed = bi4()
            // consumed is read only after state.f returns, so its total covers every amount a0
            // recorded during that call.
            state.f(il3.Default, a0(state, offset, consumed, null, 2))
            return yt3(state.h(consumed.a))
        }

        @JvmStatic
        fun createWatcher(target: do5, settings: fx3, enabled: Boolean, reversed: Boolean, source: dk3): wg3 {
            // Passes every argument to lt4 unchanged.
            return lt4(target, settings, enabled, reversed, source)
        }
    }
}
