/*
 * Moves the ViewPager2 to the position of whichever tab is selected; unselect and reselect events
 * are ignored.
 */
package app.ad.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class ViewPagerTabListener(private var viewPager: ViewPager2) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab leaves the pager unchanged.
        tab?.apply { viewPager.currentItem = position }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
