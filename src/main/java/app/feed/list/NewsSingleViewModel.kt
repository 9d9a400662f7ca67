/*
 * Builds news-feed lists for one tab and publishes them through two LiveData streams: firstPage
 * for refreshes and singleNews for later pages. loadNews either consumes items already waiting in
 * NewsCacheManager or asks NewsLoadManager for a page, and falls back to cached articles when a
 * refresh fails. addPlaceholders is separate from loading and splices randomly chosen ad templates
 * into a list. It keeps firstLoad and loadOffset between calls, so successive pages must pass
 * through it in order.
 */
package app.feed.list

import api.base.ApiViewModel
import api.model.TaggedValue
import app.log.Analytics
import app.news.ad.ui.template.ImageTextAdTemplate
import app.news.ad.ui.template.MediaVideoAdTemplate
import app.news.ad.ui.template.NewsAdMediaHolder
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.pair.CacheKey
import app.ui.container.ConfigRegistry
import app.ui.container.DefaultTitleProvider
import app.ui.transition.ShareItem
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import news.cache.StringTable

class NewsSingleViewModel(private val repository: StringTable) : ApiViewModel() {

    companion object {
        private val TAG = ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 36)
        private val EXTRA_TAG = ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 202)
    }

    val firstPage = MutableLiveData<TaggedValue<List<ShareItem>>>()
    val singleNews = MutableLiveData<TaggedValue<List<ShareItem>>>()

    private val currentPage = AtomicInteger(0)

    /**
     * Reads schemaVersion while firstLoad is true and retryCount afterwards, so the first gap
     * before a placeholder can differ from later gaps.
     */
    private val pageSize: Int
        get() = if (firstLoad) {
            ConfigRegistry.getInstance().schemaVersion
        } else {
            ConfigRegistry.getInstance().retryCount
        }

    private var firstLoad = true
    /**
     * Holds a count carried between calls, used to shift where the next call places its first
     * placeholder.
     */
    private var loadOffset = 0

    suspend fun fetchNews(tabId: String?) {
        val tab = tabId
            ?: ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 123)
        val cached = NewsLoadManager.getInstance().cacheManager
            .loadCachedArticles(tab) as List<ShareItem>?
        if (!cached.isNullOrEmpty()) {
            firstPage.value = TaggedValue(
                0, getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(
                    byteArrayOf(),
                    120
                ), cached
            )
        }
    }

    fun addPlaceholders(
        isRefresh: Boolean,
        items: List<Any>
    ): List<Any> {
        // When the flag is set, the same list instance is returned without placeholders.
        if (ConfigRegistry.getInstance().enabled) return items
        val result = items.toMutableList()
        if (isRefresh) {
            firstLoad = true
            loadOffset = 0
        }
        // Insert an ad placeholder after every pageSize items, carrying the remainder over to the next call
        var position = (pageSize - loadOffset).let { if (it < 0) 0 else it }
        while (position < result.size) {
            val next = position + 1
            result.add(position, CacheKey(
                ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 205),
                when ((0..2).random(Random)) {
                    1 -> NewsAdMediaHolder()
                    2 -> MediaVideoAdTemplate()
                    else -> ImageTextAdTemplate()
                }
            ))
            firstLoad = false
            position = pageSize + next
        }
        loadOffset = result.size - (position - pageSize)
        return result
    }

    fun loadNews(refresh: Boolean, tabId: String?) {
        launch {
            // A refresh always requests page 1; otherwise it requests the page after the last
            // successful one.
            val page = if (refresh) 1 else currentPage.get() + 1
            val manager = NewsCacheManager.getInstance()

            // Pending items are used only when the tab index and tab id both match the cache
            // manager's.
            val result = if (manager.lastTabIndex != NewsLoadManager.getInstance().state ||
                tabId != manager.tabId
            ) {
                NewsLoadManager.getInstance().loadNews(tabId, page)
            } else {
                val cached = manager.newsItems
                if (!cached.isNullOrEmpty()) {
                    Analytics.Logger.info(
                        DefaultTitleProvider,
                        ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(
                            byteArrayOf(),
                            166
                        ),
                        ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(
                            byteArrayOf(),
                            94
                        )
                    )
                    // Clearing both fields means the pending items are handed out once.
                    manager.tabId = null
                    manager.newsItems = null
                    TaggedValue(
                        0, getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(
                            byteArrayOf(),
                            120
                        ), cached
                    )
                } else {
                    NewsLoadManager.getInstance().loadNews(tabId, page)
                }
            }

            if (result.isSuccess()) {
                // Failed loads leave currentPage unchanged, so the next non-refresh call asks for
                // the same page again.
                currentPage.set(page)
            }

            if (refresh) {
                firstPage.value = result
                if (!result.isSuccess()) {
                    // May replace the failed result on firstPage with cached articles.
                    fetchNews(tabId)
                }
            } else {
                singleNews.value = result
            }
        }
    }
}
