// Stand-in for Android Data Binding's DataBindingUtil under the name the v2 screens import: it sets the layout
// and hands back the layout's binding class (activity_set_lock_pattern -> ActivitySetLockPatternBinding), built
// by that class's bind(View) the way the generated binder mapper does.
package com.ua.selvirex.antitheft

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {
    @JvmStatic
    fun <T> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val root = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val name = activity.resources.getResourceEntryName(layoutId)
            .split('_').joinToString("") { part -> part.replaceFirstChar { it.uppercaseChar() } }
        @Suppress("UNCHECKED_CAST")
        return Class.forName("com.ua.selvirex.antitheft.${name}Binding").getMethod("bind", View::class.java)
            .invoke(null, root) as T
    }
}
