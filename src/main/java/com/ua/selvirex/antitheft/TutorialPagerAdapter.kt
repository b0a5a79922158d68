/*
 * Feeds a ViewPager one ImageView per drawable resource id in images; each page's view is also its
 * key object.
 */
package com.ua.selvirex.antitheft

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/** The tutorial's picture of each page. */
class TutorialPagerAdapter(private val context: Context, private val images: IntArray) : PagerAdapter() {

    override fun getCount() = images.size

    /**
     * instantiateItem returns the view itself, so identity is enough to match a page to its key.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        ImageView(context).also {
            it.setImageResource(images[position])
            container.addView(it)
        }

    /**
     * Removes the view made in instantiateItem, so pages the pager drops leave the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
