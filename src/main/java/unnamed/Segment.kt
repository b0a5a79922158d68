package unnamed

import com.ua.selvirex.antitheft.R

/**
 * The ways a ringing alarm is stopped, stored as SmartSearchSettings.stopAlarmTypeId: one tap, two
 * taps, a long press, or the saved text typed in.
 */
sealed class Segment(val id: Int, val label: Int) {
    companion object {
        @JvmStatic
        fun of(stopType: Int): Segment =
            listOf(DaySegment, HourSegment, MinuteSegment, TextSegment("")).firstOrNull { it.id == stopType } ?: DaySegment
    }
}

object DaySegment : Segment(0, R.string.single_tap)

object HourSegment : Segment(1, R.string.double_tap)

object MinuteSegment : Segment(2, R.string.long_press)

data class TextSegment(val text: String) : Segment(3, R.string.lock_pattern)
