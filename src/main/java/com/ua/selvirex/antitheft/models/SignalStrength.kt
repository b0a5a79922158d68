/*
 * Turns a raw RSSI reading into its percentage within a lower/upper window, widened by five when
 * the reading falls outside, then picks an intensity from thresholds.
 */
package com.ua.selvirex.antitheft.models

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

        val realLowerLimit = if (rssi < lowerRssi) rssi - 5 else lowerRssi
        lowerRssi = realLowerLimit.coerceIn(rssiRange)

        // For example, rssi -60 in the window [-100, 0] gives (-60 + 100) / 100 * 100 = 40
        // percent.
        rssiInPercent =
            ((rssi.coerceIn(lowerRssi, upperRssi) - lowerRssi).toDouble() / (upperRssi - lowerRssi) * 100).toInt()
    }

    /**
     * Thresholds descend, so the first one strictly below the percent wins: 40 gives 800, and 5 or
     * less falls back to 1200.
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
            Pair(95, 200),
            Pair(90, 250),
            Pair(85, 300),
            Pair(80, 350),
            Pair(75, 400),
            Pair(65, 500),
            Pair(55, 600),
            Pair(45, 700),
            Pair(35, 800),
            Pair(25, 900),
            Pair(15, 1000),
            Pair(5, 1100),
        )
    }
}
