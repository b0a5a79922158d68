/*
 * Lists the ways the alarm can be stopped. Each has a stored integer id and a string resource for
 * its display name, and fromTypeId maps an id back to its constant.
 */
package com.ua.selvirex.antitheft.enums

import com.ua.selvirex.antitheft.App
import com.ua.selvirex.antitheft.R

enum class StopAlarmType(val typeId: Int, val nameResId: Int) {

    SINGLE_TAP(0, R.string.single_tap),
    DOUBLE_TAP(1, R.string.double_tap),
    LONG_PRESS(2, R.string.long_press),
    LOCK_PATTERN(3, R.string.lock_pattern),
    FINGERPRINT(4, R.string.fingerprint);

    /**
     * Resolved through the application instance, so the name follows the app's current resources.
     */
    fun getName(): String = App.instance.getString(nameResId)

    companion object {

        @JvmStatic
        fun fromTypeId(typeId: Int): StopAlarmType {
            // Unknown ids fall back to SINGLE_TAP. For example, 7 returns SINGLE_TAP while 3
            // returns LOCK_PATTERN.
            var result = SINGLE_TAP
            for (stopAlarmType in StopAlarmType.values()) {
                if (stopAlarmType.typeId == typeId) {
                    result = stopAlarmType
                    break
                }
            }
            return result
        }
    }
}
