/*
 * Supplies the main screen's two tab fragments to a ViewPager.
 */
package com.ua.selvirex.antitheft

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.ua.selvirex.antitheft.ui.fragment.MobileSettingFragment
import com.ua.selvirex.antitheft.ui.fragment.WatchSettingFragment

/** The v2 main screen's tabs: the phone settings (0) and the watch settings (1). */
class MainPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Any position other than 0 yields the watch tab. FragmentPagerAdapter calls this only when it
     * holds no fragment for the position yet, so each call builds a new one.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) MobileSettingFragment() else WatchSettingFragment()

    override fun getCount() = 2
}
