/*
 * Binds the upgrade screen's three panels: the check-status panel with its progress circle and
 * error text, the upgrade panel with its error text and button, and the success panel. All are
 * looked up once by bind. Which panel shows is left to the caller; only the upgrade button's click
 * is wired here, when activity is set.
 */
package com.ua.selvirex.antitheft

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ua.selvirex.antitheft.ui.activity.UpgradeActivity

/** The binding of layout activity_upgrade. */
class ActivityUpgradeBinding private constructor(val root: View) {
    val checkStatusLayout: View = root.findViewById<View>(R.id.checkStatusLayout)!!
    val circleProgressBar: View = root.findViewById<View>(R.id.circleProgressBar)!!
    val checkErrorText: TextView = root.findViewById<TextView>(R.id.checkErrorText)!!
    val upgradeLayout: View = root.findViewById<View>(R.id.upgradeLayout)!!
    val upgradeErrorText: TextView = root.findViewById<TextView>(R.id.upgradeErrorText)!!
    val upgradeButton: Button = root.findViewById<Button>(R.id.upgradeButton)!!
    val successLayout: View = root.findViewById<View>(R.id.successLayout)!!
    var activity: UpgradeActivity? = null
        set(value) {
            // The listener captures this value, so a null activity leaves the button doing
            // nothing.
            field = value
            // The layout's click expression on the upgrade button.
            upgradeButton.setOnClickListener { value?.onUpgradeButtonClick() }
        }
    var model: UpgradeViewModel? = null

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityUpgradeBinding(root)
    }
}
