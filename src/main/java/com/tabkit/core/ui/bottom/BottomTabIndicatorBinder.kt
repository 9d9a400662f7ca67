/*
 * Styles the host's tab bar from TabStyle on every call, then marks at most one tab by setting its
 * custom view's selected state.
 */
package com.tabkit.core.ui.bottom

import androidx.core.content.ContextCompat
import com.tabkit.core.ui.bottom.model.TabStyle

/**
 * Puts the selected-tab indicator on the host's tab bar, in the [TabStyle], and marks the tab of the
 * given type as the selected one.
 */
object BottomTabIndicatorBinder {

    /**
     * Marks the tab of [type] in [host]'s tab bar; [initial] is true when the bar has just been filled,
     * where the style is applied and the tab is only marked if the bar holds one of that type.
     */
    @JvmStatic
    fun select(host: TabHost, type: Int, initial: Boolean) {
        val tabLayout = host.tabLayout()
        val context = tabLayout.context
        // The float height is truncated, so 6.7 becomes 6 px.
        tabLayout.setSelectedTabIndicatorHeight(TabStyle.tabHeight.toInt())
        // A colour id of 0 leaves the bar's current indicator colour in place.
        if (TabStyle.tabSelectBottomColor != 0) {
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, TabStyle.tabSelectBottomColor))
        }
        // the bar holds the host's tabs that are enabled and have a page, in order
        val tabs = host.tabs()?.filter { it.isEnabled() && it.fragment != null } ?: return
        // The index counts within the filtered list; e.g. tabs A (type 1), B (no page) and C (type
        // 3) filter to A and C, so type 3 gives index 1, the bar's second tab.
        val index = tabs.indexOfFirst { it.type == type }
        // When not initial, a missing type gives -1 and the loop below clears every tab.
        if (index < 0 && initial) return
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.customView?.isSelected = i == index
        }
    }
}
