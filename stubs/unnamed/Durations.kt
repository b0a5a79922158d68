// Hands on to kotlin.time.toDuration (of).
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object Durations {
    fun of(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}
