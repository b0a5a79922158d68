/*
 * Holds the lock-pattern screen's toolbar and PatternView, looked up once by bind (which throws if
 * either id is missing), and the activity and model fields the screen fills in. No listeners are
 * wired here.
 */
package com.ua.selvirex.antitheft

import android.support.v7.widget.Toolbar
import android.view.View
import com.eftimoff.patternview.PatternView
import com.ua.selvirex.antitheft.ui.activity.SetLockPatternActivity

/** The binding of layout activity_set_lock_pattern. */
class ActivitySetLockPatternBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val patternView: PatternView = root.findViewById<PatternView>(R.id.patternView)!!
    var activity: SetLockPatternActivity? = null
    var model: SetLockPatternViewModel? = null

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivitySetLockPatternBinding(root)
    }
}
