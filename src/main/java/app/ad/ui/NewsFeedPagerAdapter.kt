package app.ad.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ad.core.common.pager.config.PagerConfig
import app.base.ui.kit.common.fragment.ActivityProvider

/** The tabbed news page's pages, one a tab (blank: the feed list page, MainListFragment, is not in the build). */
class NewsFeedPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<FeedTab>,
    private val activityProvider: ActivityProvider,
    private val config: PagerConfig,
    private val isFixedMode: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = Fragment()
}
