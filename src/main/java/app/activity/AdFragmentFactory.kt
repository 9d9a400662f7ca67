/*
 * Creates news ad container fragments for a container view and reports readiness through the news
 * cache. Every instance also turns on a show-when-locked switch in the ad SDK.
 */
package app.activity

import androidx.fragment.app.Fragment
import androidx.core.util.Consumer
import app.news.ad.ui.NewsAdContainerFragment
import app.news.cache.NewsCacheManager
import app.ui.container.ContainerView

internal class AdFragmentFactory : ContainerView {

    init {
        com.baidu.mobads.sdk.api.AppActivity.canLpShowWhenLocked(true)
    }

    override fun createFragment(position: Int, mode: String): Fragment {
        return NewsAdContainerFragment.newInstance(position, mode)
    }

    override fun checkReady(callback: Consumer<Boolean>) {
        // Readiness is whatever the cache load reports to the callback.
        NewsCacheManager.getInstance().load(callback)
    }
}
