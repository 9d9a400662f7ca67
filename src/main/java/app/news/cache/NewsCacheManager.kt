/*
 * Keeps one shared in-memory copy of a tab list and of one tab's news list, and refills them
 * through NewsLoadManager. load starts refresh on the main dispatcher and passes its Boolean
 * result to the callback. refresh checks the loader's current state and the time since a stored
 * timestamp, then calls readTabCache and then cacheTabItems, since the second needs an id from the
 * first. Both readers return their held list only while the index they get equals lastTabIndex.
 */
package app.news.cache

import app.ui.container.ConfigRegistry
import app.ui.container.DefaultTitleProvider
import app.ui.transition.ShareItem
import app.ui.transition.StringPair
import app.log.Logger.Companion.error as logError
import app.log.Logger.Companion.info as logInfo
import app.storage.PreferenceStore
import androidx.core.util.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import codec.text.TextDecoder
import app.text.StringHelper
import app.support.text.codec.core.ResourceStringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 新闻缓存管理器
 * 使用单例模式，独立管理新闻类型和具体新闻的缓存
 */
class NewsCacheManager private constructor() {

    // 静态持有者 - 延迟初始化单例实例
    companion object {
        /**
         * Created on the first getInstance call; Kotlin's lazy synchronizes that creation by
         * default.
         */
        private val instance: Lazy<NewsCacheManager> = lazy { NewsCacheManager() }

        init {
            ResourceStringDecoder.decode(byteArrayOf(), 30)
            ResourceStringDecoder.decode(byteArrayOf(), 249)
        }

        /**
         * 获取单例实例
         */
        fun getInstance() = instance.value
    }

    /**
     * Replaced only when a fetch returns a non-empty list, so a null or empty fetch leaves the
     * previous list in place.
     */
    var newsItems: List<ShareItem>? = null
    var tabItems: List<StringPair>? = null

    var tabId: String? = null

    /**
     * True while refresh runs; load reads it to drop calls made during that time.
     */
    private val loading = AtomicBoolean(false)
    /**
     * Starts at -1, so the readers' index check fails unless the index passed is itself -1.
     */
    var lastTabIndex: Int = -1

    /**
     * 刷新缓存
     */
    suspend fun refresh(): Boolean {
        logInfo(
            DefaultTitleProvider,
            TextDecoder.decode(byteArrayOf(), 54),
            ResourceStringDecoder.decode(byteArrayOf(), 175)
        )
        loading.set(true)
        val tabIndex = NewsLoadManager.getInstance().state

        var success = false
        val now = Date().getTime()

        val lastTab = ResourceStringDecoder.decode(byteArrayOf(), 31)
        // Defaults to 0 when nothing is stored, so on a first run diff is the whole current epoch
        // time.
        val lastLoad = PreferenceStore.getLong(lastTab, 0)
        val diff = now - lastLoad
        val timeout = ConfigRegistry.getInstance().timeoutMillis
        // Example: with the same index, diff 30000 and timeout 60000, nothing loads and both
        // numbers are logged; a changed index, or diff 60000, reloads.
        if (tabIndex != lastTabIndex || diff >= timeout) {
            // Past the timeout the readers fetch anew instead of returning the lists in memory
            if (diff >= timeout) lastTabIndex = -1
            val tabs = readTabCache(tabIndex)
            if (tabs.isNullOrEmpty()) {
                logError(
                    DefaultTitleProvider,
                    ResourceStringDecoder.decode(byteArrayOf(), 53),
                    ResourceStringDecoder.decode(byteArrayOf(), 164)
                )
            } else {
                // The first tab's second value is the id used for the news request.
                val id = tabs[0].second
                val items = cacheTabItems(tabIndex, id)
                if (!items.isNullOrEmpty()) {
                    // Set only after non-empty items arrive, so a failed load leaves the index and
                    // timestamp unchanged and the next refresh tries again.
                    lastTabIndex = tabIndex
                    PreferenceStore.putValue(TextDecoder.decode(byteArrayOf(), 160), Date().getTime())
                    success = true
                }
            }
        } else {
            logError(
                DefaultTitleProvider,
                TextDecoder.decode(byteArrayOf(), 238),
                StringHelper.format(
                    byteArrayOf(),
                    162,
                    StringBuilder()
                        .append(ResourceStringDecoder.decode(byteArrayOf(), 180)).append(diff)
                        .append(TextDecoder.decode(byteArrayOf(), 216)).append(timeout)
                )
            )
        }
        loading.set(false)
        logInfo(
            DefaultTitleProvider,
            TextDecoder.decode(byteArrayOf(), 204),
            TextDecoder.decode(byteArrayOf(), 106) + success
        )

        return success
    }

    fun load(callback: Consumer<Boolean>?) {
        if (loading.get()) {
            logInfo(
                DefaultTitleProvider,
                TextDecoder.decode(byteArrayOf(), 209),
                ResourceStringDecoder.decode(byteArrayOf(), 14)
            )
            return
        }

        // The coroutine runs on Dispatchers.Main, so the callback is called on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val result = refresh() // 刷新数据并获取结果
            callback?.accept(result) // 在 UI 线程中安全调用回调
        }
    }

    /**
     * 获取新闻类型列表
     */
    suspend fun readTabCache(index: Int): List<StringPair>? {
        // A list is reused only for the index last marked as loaded; any other index fetches
        // again.
        val list = if (index == lastTabIndex) tabItems else null
        if (list != null) {
            return list
        }

        // On a miss the list is fetched; an empty result is returned but not kept.
        val data = NewsLoadManager.getInstance().cacheManager.fetchHotArticles(0).data
        if (!data.isNullOrEmpty()) {
            tabItems = data
        }
        return data
    }

    /**
     * 缓存基础新闻列表
     */
    suspend fun cacheTabItems(index: Int, id: String): List<ShareItem>? {
        val list = if (index == lastTabIndex) newsItems else null
        if (list != null) {
            return list
        }
        val data = NewsLoadManager.getInstance().loadNews(id, 1).data
        if (!data.isNullOrEmpty()) {
            // tabId and newsItems change together, so tabId names the tab whose items are held.
            tabId = id
            newsItems = data
        }
        return data
    }
}
