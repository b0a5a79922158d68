/*
 * Binds the tutorial layout's two pagers and four buttons, looked up once by bind. Setting
 * activity installs every click listener: skip and next both call the activity's finishSetup, and
 * the arrows step viewPager by one page. screensViewPager is only exposed and is not driven here.
 */
package com.ua.selvirex.antitheft

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ua.selvirex.antitheft.ui.activity.InstructionActivity

/** The binding of layout activity_instruction: skip and finish end the tutorial, the arrows turn its pages. */
class ActivityInstructionBinding private constructor(val root: View) {
    val screensViewPager: ViewPager = root.findViewById<ViewPager>(R.id.screensViewPager)!!
    val viewPager: ViewPager = root.findViewById<ViewPager>(R.id.viewPager)!!
    val skipButton: View = root.findViewById<View>(R.id.skipButton)!!
    val backArrowButton: View = root.findViewById<View>(R.id.backArrowButton)!!
    val nextArrowButton: View = root.findViewById<View>(R.id.nextArrowButton)!!
    val nextButton: View = root.findViewById<View>(R.id.nextButton)!!
    var viewModel: InstructionViewModel? = null
    var activity: InstructionActivity? = null
        set(value) {
            // The listeners capture the value passed in, so assigning a new activity replaces
            // them. Assigning null leaves skip and next doing nothing, while the arrows still turn
            // the pages.
            field = value
            skipButton.setOnClickListener { value?.finishSetup() }
            nextButton.setOnClickListener { value?.finishSetup() }
            nextArrowButton.setOnClickListener { viewPager.currentItem = viewPager.currentItem + 1 }
            backArrowButton.setOnClickListener { viewPager.currentItem = viewPager.currentItem - 1 }
        }

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityInstructionBinding(root)
    }
}
