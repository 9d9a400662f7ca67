/*
 * Keeps a TabLayout in step with a ViewPager2. It selects the matching tab and reports each newly
 * selected page, and it moves the tab indicator while pages scroll.
 */
package app.ad.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.functions.Consumer

class TabPageChangeListener(
    private var tabLayout: TabLayout,
    private val pageSelectedConsumer: Consumer<Int>
) : ViewPager2.OnPageChangeCallback() {
    private var state = 0
    private var previousState = 0

    /**
     * Keeps the previous state so that onPageScrolled can tell whether settling followed a drag or
     * a programmatic jump.
     */
    override fun onPageScrollStateChanged(state: Int) {
        previousState = this.state
        this.state = state
    }

    override fun onPageSelected(position: Int) {
        tabLayout.getTabAt(position)?.select()
        pageSelectedConsumer.accept(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Text and indicator follow the scroll except during settling. While settling, text
        // updates only after a drag, and the indicator updates unless settling began from idle, as
        // a tab click does.
        val updateText = state != ViewPager2.SCROLL_STATE_SETTLING || previousState == ViewPager2.SCROLL_STATE_DRAGGING
        val updateIndicator = state != ViewPager2.SCROLL_STATE_SETTLING || previousState != ViewPager2.SCROLL_STATE_IDLE
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
    }
}
