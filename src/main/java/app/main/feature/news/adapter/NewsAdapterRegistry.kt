package app.main.feature.news.adapter

import android.app.Activity
import app.adapter.ItemAdapter
import app.news.adapter.NewsItemDelegate
import app.ui.transition.LifecycleCallbacks
import app.ui.transition.ShareItem

/** Registers a news tab list's item delegates on its adapter. */
object NewsAdapterRegistry {

    /** The articles: each shows through the news item delegate, keyed by the hosting page. */
    fun registerNews(activity: Activity, adapter: ItemAdapter, newsPage: LifecycleCallbacks?) {
        adapter.register(ShareItem::class, NewsItemDelegate(activity.javaClass.name))
    }

    /** The tab state's entries: the ad slots, whose delegates wait on the ad layer (not in the build). */
    fun registerEntries(activity: Activity, adapter: ItemAdapter, newsState: Any?) {
    }
}
