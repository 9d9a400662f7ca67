/*
 * Handles tab events for an AppManagerActivity by using that activity's pager, popup window and
 * view model. Reselecting a tab opens a popup for the fragment now in the pager, unless one is
 * already showing, and then updates the tab view. Selecting a tab moves the pager to that tab,
 * clears the selected items and reloads the apps for positions 0 and 1.
 */
package app.manager.install.time

import com.google.android.material.tabs.TabLayout
import com.aimandroidfnl.dmkctsbanana.R.drawable as ResourceIds
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder
import th.z.q.AppManagerActivity

/**
 * Handles tab events: shows the popup for the current fragment, switches pages and reloads data.
 */
class TabSelectionListener(
    val activity: AppManagerActivity
) : TabLayout.OnTabSelectedListener {

    /**
     * The popup text and the last updateTabView argument depend on the type of the current
     * fragment. Any other fragment, or a null one, does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        val fragment = activity.pagerAdapter?.currentFragment

        when (fragment) {
            is AppUsageFragment -> {
                // Show popup if not already showing
                if (activity.popupWindow == null || !activity.popupWindow!!.isShowing) {
                    AppManagerActivity.showPopup(activity, ResourceStringDecoder.decode(byteArrayOf(), 120))
                }
                AppManagerActivity.updateTabView(activity, ResourceIds.app_manager_pop_down, 0)
            }
            is AppSizeFragment -> {
                if (activity.popupWindow == null || !activity.popupWindow!!.isShowing) {
                    AppManagerActivity.showPopup(activity, StringDecoder.decode(byteArrayOf(), 31))
                }
                AppManagerActivity.updateTabView(activity, ResourceIds.app_manager_pop_down, 0)
            }
            is InstallTimeFragment -> {
                if (activity.popupWindow == null || !activity.popupWindow!!.isShowing) {
                    AppManagerActivity.showPopup(activity, StringDecoder.decode(byteArrayOf(), 122))
                }
                AppManagerActivity.updateTabView(activity, ResourceIds.app_manager_pop_down, 1)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.position?.let { position ->
            activity.viewPager?.setCurrentItem(position)
            // Clears the items picked on the previous tab before the reload. If the selectedItems
            // value is null, the clear is skipped.
            AppManagerActivity.getViewModel(activity).selectedItems.value?.clear()

            // Positions other than 0 and 1 only move the pager and clear the selection. They
            // trigger no reload.
            when (position) {
                0 -> AppManagerActivity.getViewModel(activity).loadApps(3, true)
                1 -> AppManagerActivity.getViewModel(activity).loadApps(5, true)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // No action needed
    }
}
