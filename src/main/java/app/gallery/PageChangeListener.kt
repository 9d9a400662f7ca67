/*
 * Keeps the activity's mediaType in step with the selected ViewPager page; only selection matters,
 * and the scroll callbacks do nothing.
 */
package app.gallery

import androidx.viewpager.widget.ViewPager
import lib.strings.StringDecoder
import gallery.recycled.RecycledBinActivity
import kotlin.reflect.KProperty

class PageChangeListener(val owner: RecycledBinActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val activity = owner
        val property: KProperty<*> = RecycledBinActivity::mediaType
        // Page 0 maps to one decoded type and every other index to the second, so a third page
        // would share page 1's type.
        val string: String = if (position == 0) {
            StringDecoder.decode(byteArrayOf(), 232)
        } else {
            StringDecoder.decode(byteArrayOf(), 159)
        }
        activity.mediaType = string
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
