/*
 * Animates ViewPager pages by their position, where 0 is the page shown, -1 is one page to the
 * left and 1 is one page to the right.
 */
package com.ua.selvirex.antitheft

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** A page leaving to the right fades and shrinks behind the next one; a page moving left slides as usual. */
class DepthPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when {
            // Pages more than one width away are hidden.
            position < -1 || position > 1 -> page.alpha = 0f
            position <= 0 -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            else -> {
                // At position 0.5 the page is scaled to 0.875, made half transparent and shifted
                // left by half its width, which cancels the pager's slide so it stays in place.
                val scale = 0.75f + 0.25f * (1 - abs(position))
                page.alpha = 1 - position
                page.translationX = page.width * -position
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}
