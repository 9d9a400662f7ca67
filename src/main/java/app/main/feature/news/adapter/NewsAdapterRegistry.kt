/*
 * Fills a news list's adapter. Articles go to a set of delegates that ClassResolver chooses among,
 * and ad slots go to one container delegate tied to the page's lifecycle.
 */
package app.main.feature.news.adapter

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.adapter.ItemAdapter
import app.core.log.AppLogger
import app.news.adapter.AdStatusNotifier
import app.news.adapter.ContinuationResumeLambda
import app.news.adapter.NewsContainerDelegate
import app.news.adapter.NewsImageAdDelegate
import app.news.adapter.NewsItemDelegate
import app.news.adapter.NewsVideoItemDelegate
import app.pair.CacheKey
import app.sdk.init.ClassResolver
import app.ui.transition.LifecycleCallbacks
import app.ui.transition.ShareItem

/** Registers a news tab list's item delegates on its adapter. */
object NewsAdapterRegistry {

    /** The articles, keyed by the hosting page: each shows through the delegate that [ClassResolver] picks (text, pictures, video, ad). */
    fun registerNews(activity: Activity, adapter: ItemAdapter, newsPage: LifecycleCallbacks?) {
        // Every delegate is given the same key, the page's class name.
        val key = activity.javaClass.name
        adapter.register(
            ShareItem::class,
            listOf(NewsItemDelegate(key), AdStatusNotifier(key), NewsImageAdDelegate(key), NewsVideoItemDelegate(key), ContinuationResumeLambda(key)),
            ClassResolver
        )
    }

    /** The tab state's entries: the ad slots ([CacheKey]), each loading its ad into its container for the page's lifetime; results are logged. */
    fun registerEntries(activity: Activity, adapter: ItemAdapter, newsState: Any?) {
        // The activity must be a LifecycleOwner, or the cast throws ClassCastException. The
        // delegate's results go to the lambda below.
        adapter.register(CacheKey::class, NewsContainerDelegate(activity as LifecycleOwner) {
            // Each result is logged at info level through its toString, under the tag
            // NewsAdapterRegistry.
            AppLogger.tag("NewsAdapterRegistry").info(it.toString())
        })
    }
}
