// Stands for kotlin.time.DurationUnit (a typealias, so it is the real type).
package unnamed

typealias TimeUnitEnum = kotlin.time.DurationUnit
