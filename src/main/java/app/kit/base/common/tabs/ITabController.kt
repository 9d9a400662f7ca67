/*
 * Describes what the tab manager needs from its host page. The get, update and refresh methods are
 * default aliases that forward to the abstract ones. Implementers therefore supply only tabLayout,
 * viewPager, tabs, onTabSelected and onTabsReady.
 */
package app.kit.base.common.tabs

import androidx.viewpager.widget.ViewPager
import app.kit.bottombar.BottomTab
import com.google.android.material.tabs.TabLayout

/**
 * The page that hosts the bottom tabs, as the tabs manager drives it: its tab bar, its pager, the tabs
 * to show, and the calls back when a tab is selected and when the tabs are in place.
 */
interface ITabController {

    fun tabLayout(): TabLayout

    fun viewPager(): ViewPager

    /** The tabs to show, in order; null or empty when there is nothing to show yet. */
    fun tabs(): List<BottomTab>?

    fun onTabSelected(position: Int, item: BottomTab?)

    fun onTabsReady()

    fun getTabLayout(): TabLayout = tabLayout()

    fun getViewPager(): ViewPager = viewPager()

    fun getTabs(): List<BottomTab>? = tabs()

    fun updateTab(position: Int, tab: BottomTab?) = onTabSelected(position, tab)

    fun refreshTabs() = onTabsReady()
}
