/*
 * Supplies ViewPager2 with one page per entry in pages and builds a new MainListFragment for every
 * position. The other constructor values are kept as public properties but are not read inside
 * this class.
 */
package app.ad.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ad.core.common.pager.config.PagerConfig as PageFactory
import app.ad.ui.StatusEntry as PageEntry
import app.base.ui.kit.common.fragment.ActivityProvider as PageConfig

/**
 * 适配器
 */
class PageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val pages: List<PageEntry>,
    val pageConfig: PageConfig,
    val pageFactory: PageFactory,
    val enabled: Boolean
) :
    FragmentStateAdapter(fm, lifecycle)
{

    /**
     * The page count follows the pages list exactly, so an empty list gives a pager with no pages.
     */
    override fun getItemCount(): Int
    {
        return pages.size
    }

    // each tab a feed list page
    override fun createFragment(position: Int): Fragment = MainListFragment()

}
