/*
 * Turns an RSSI reading and its bounds into a clamped percentage, a stepped intensity taken from a
 * threshold table, and a check on whether the reading can be saved.
 */
package com.ua.selvirex.antitheft.models.bluetooth

data class SignalStrength(
    val rssi: Int,
    val upperRssi: Int,
    val lowerRssi: Int,
    val startSearchRssi: Int
) {

    /**
     * Clamps rssi into the bounds, then scales linearly: rssi -65 with bounds -100..-30 gives 35 /
     * 70 * 100 = 50.
     */
    val rssiInPercent: Int = (
        (
            (rssi.coerceIn(lowerRssi, upperRssi) - lowerRssi).toDouble()
                / (upperRssi - lowerRssi) * 100
            )
        ).toInt()

    // The first threshold below the current percentage decides the intensity; weaker signals fall back to 1200.
    val visualIntensity: Int = visualIntensityArray.firstOrNull { it.first < rssiInPercent }?.second ?: 1200

    /**
     * When lowerRssi is -100, rssi must be at least 40 above it; otherwise it must be at least 20
     * above it, and never above 0. For example, a lower bound of -100 needs -60..0.
     */
    fun isRssiInSavableRange(): Boolean {
        return when (lowerRssi) {
            rssiRange.first -> {
                rssi in (lowerRssi + 40)..0
            }
            else -> {
                rssi in (lowerRssi + 20)..0
            }
        }
    }

    companion object {
        /**
         * Thresholds run in descending order, so 50% first matches 45 to 700.
         */
        private val visualIntensityArray: List<Pair<Int, Int>> = listOf(
            95 to 200,
            90 to 250,
            85 to 300,
            80 to 350,
            75 to 400,
            65 to 500,
            55 to 600,
            45 to 700,
            35 to 800,
            25 to 900,
            15 to 1_000,
            5 to 1_100
        )

        val rssiRange = -100..0
        val defaultRssiRange1 = -30..0
        val defaultRssiRange2 = -100..-30
    }

    override fun toString(): String {
        return "SignalStrength(rssi=$rssi, [$lowerRssi, $upperRssi], startRssi=$startSearchRssi)"
    }
}
