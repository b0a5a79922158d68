/*
 * Maps the stored stop-alarm id to one of four Segment variants, each pairing that id with a
 * label.
 */
package unnamed

import com.ua.selvirex.antitheft.R

/**
 * The ways a ringing alarm is stopped, stored as SmartSearchSettings.stopAlarmTypeId: one tap, two
 * taps, a long press, or the saved text typed in.
 */
sealed class Segment(val id: Int, val label: Int) {
    companion object {
        /**
         * Ids 0 to 3 match a variant, with 3 giving a TextSegment whose text is empty; any other
         * id, such as 7, falls back to SingleTapSegment.
         */
        @JvmStatic
        fun of(stopType: Int): Segment =
            listOf(SingleTapSegment, DoubleTapSegment, LongPressSegment, TextSegment("")).firstOrNull { it.id == stopType } ?: SingleTapSegment
    }
}

object SingleTapSegment : Segment(0, R.string.single_tap)

object DoubleTapSegment : Segment(1, R.string.double_tap)

object LongPressSegment : Segment(2, R.string.long_press)

data class TextSegment(val text: String) : Segment(3, R.string.lock_pattern)
