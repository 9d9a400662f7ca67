/*
 * Contract for a tab host: it exposes a nullable TabLayout and ViewPager plus a mutable list of
 * nullable BottomTab entries, and lets callers replace one tab or refresh them all.
 */
package app.core.kit.ui.tabs

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import app.kit.bottombar.BottomTab

interface TabController {
    fun getTabLayout(): TabLayout?
    fun getViewPager(): ViewPager?
    fun getTabs(): MutableList<BottomTab?>
    fun updateTab(position: Int, tab: BottomTab?)
    fun refreshTabs()
}
