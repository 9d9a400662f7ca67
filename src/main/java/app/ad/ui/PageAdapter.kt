package app.ad.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ad.page.PageFactory
import app.common.config.PageConfig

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

    override fun getItemCount(): Int
    {
        return pages.size
    }

}
