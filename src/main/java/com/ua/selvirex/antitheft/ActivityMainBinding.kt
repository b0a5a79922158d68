/*
 * Binds the main screen's toolbar, tab layout and pager, looked up once by bind, and holds the
 * activity and view model the screen assigns later. Construction also hides the watch-buttons
 * stub, so bind fails if the layout lacks that id as well.
 */
package com.ua.selvirex.antitheft

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View
import com.ua.selvirex.antitheft.ui.activity.MainActivity

/** The binding of layout activity_main (v2 main screen). */
class ActivityMainBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val tabLayout: TabLayout = root.findViewById<TabLayout>(R.id.tabLayout)!!
    val viewPager: ViewPager = root.findViewById<ViewPager>(R.id.viewPager)!!
    var activity: MainActivity? = null

    init {
        // The v1 watch panel's part of the shared layout is not this screen's.
        root.findViewById<View>(R.id.buttonsWatchViewStub)!!.visibility = View.GONE
    }
    var viewModel: MainViewModel? = null

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityMainBinding(root)
    }
}
