package app.ad.ui

import app.ad.ui.core.view.databinding.TabNewsFeedListBinding
import io.reactivex.rxjava3.functions.Consumer

/** Keeps the loaded tabs and shows their pages. */
class OnTabsLoadedConsumer(private val fragment: NewsFeedFragment2) : Consumer<List<FeedTab>> {
    override fun accept(tabs: List<FeedTab>) {
        fragment.tabsHolder.set(tabs)
        (fragment.requireBinding() as TabNewsFeedListBinding).viewPager.adapter = fragment.createPagerAdapter()
    }
}
