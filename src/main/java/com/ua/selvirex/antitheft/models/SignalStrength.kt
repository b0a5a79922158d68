package com.ua.selvirex.antitheft.models

import kotlin.Pair as Bq0

data class SignalStrength(
    val rssi: Int,
    var upperRssi: Int,
    var lowerRssi: Int,
) {

    val rssiInPercent: Int

    init {
        // Widen the range around a reading that falls outside it
        if (rssi > upperRssi) {
            upperRssi = rssi + 5
        }
        upperRssi = upperRssi.coerceIn(rssiRange)

        // A reading below the floor moves it 5 under the reading, like the ceiling above.
        val realLowerLimit = if (rssi < lowerRssi) rssi - 5 else lowerRssi
        lowerRssi = realLowerLimit.coerceIn(rssiRange)

        // Example: rssi -70 with range [-100, -30] gives 30 / 70 * 100 = 42.86, truncated to 42.
        rssiInPercent =
            ((rssi.coerceIn(lowerRssi, upperRssi) - lowerRssi).toDouble() / (upperRssi - lowerRssi) * 100).toInt()
    }

    /**
     * The first passing entry wins, so thresholds must stay descending; 5 percent or lower falls
     * back to 1200.
     */
    val visualIntensity = visualIntensityArray.firstOrNull {
        it.first < rssiInPercent
    }?.second ?: 1200

    override fun toString(): String {
        return "SignalStrength(rssi=$rssi, [$lowerRssi, $upperRssi])"
    }

    companion object {
        val upperSavableRange = -60..0
        val rssiRange = -100..0
        val defaultRssiRange1 = -30..0
        val defaultRssiRange2 = -100..-30
        private val visualIntensityArray = listOf(
            Bq0(95, 200),
            Bq0(90, 250),
            Bq0(85, 300),
            Bq0(80, 350),
            Bq0(75, 400),
            Bq0(65, 500),
            Bq0(55, 600),
            Bq0(45, 700),
            Bq0(35, 800),
            Bq0(25, 900),
            Bq0(15, 1000),
            Bq0(5, 1100),
        )
    }
}
