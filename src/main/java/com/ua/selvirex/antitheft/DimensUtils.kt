/*
 * Converts dp to pixels at the system display density: 16 dp at density 2.75 gives 44 px.
 */
package com.ua.selvirex.antitheft

import android.content.res.Resources
import kotlin.math.roundToInt

object DimensUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
