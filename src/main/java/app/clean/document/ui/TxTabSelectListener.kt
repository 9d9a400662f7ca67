/*
 * When a tab is selected, shows the popup of its TxTab custom view. Other or missing views are
 * ignored, and unselect and reselect do nothing.
 */
package app.clean.document.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TxTabSelectListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? TxTab)?.showPopWindow()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
