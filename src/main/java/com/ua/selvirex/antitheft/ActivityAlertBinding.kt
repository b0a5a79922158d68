/*
 * Holds the alert layout's background view, looked up once by bind, which throws if the id is
 * missing, plus the activity and model the screen assigns afterwards.
 */
package com.ua.selvirex.antitheft

import android.view.View
import com.ua.selvirex.antitheft.ui.activity.AlertActivity

/** The binding of layout activity_alert (v2 watch alert). */
class ActivityAlertBinding private constructor(val root: View) {
    val background: View = root.findViewById<View>(R.id.background)!!
    var activity: AlertActivity? = null
    var model: AlertViewModel? = null

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityAlertBinding(root)
    }
}
