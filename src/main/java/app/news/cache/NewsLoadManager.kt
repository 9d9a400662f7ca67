/*
 * Fetches news articles from one of two data sources and saves them when asked. loadNews reads
 * cacheManager, which picks its source from state, and state is taken from the active config each
 * time. A lazily created singleton shares this across callers.
 */
package app.news.cache

import api.model.TaggedValue
import app.ad.cpu.listener.CpuAdSource
import app.ad.cpu.listener.News360Repository
import app.log.Analytics
import app.ui.container.DefaultTitleProvider
import app.ui.transition.ShareItem
import news.cache.api.NewsDataSource

/**
 * 新闻加载管理类，负责拉取并保存新闻数据
 */
class NewsLoadManager private constructor() {
    // 根据状态选择数据源
    val cacheManager: NewsDataSource get() {
        // A kind of 1 uses CpuAdSource, and the !! throws if its instance is null. Any other kind,
        // including 0 when there is no active config, uses the News360 repository.
        return if (state == 1) {
            CpuAdSource.instance!!
        } else {
            News360Repository.instanceLazy.value
        }
    }

    // 核心加载逻辑（挂起函数）
    suspend fun loadNews(channelId: String?, mode: Int): TaggedValue<List<ShareItem>> {
        // A null channelId falls back to a decoded constant channel. The branch below still tests
        // channelId, so that constant is used only as the save key.
        val targetChannel = channelId ?: o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 79)
        val result = if (channelId != null) {
            cacheManager.fetchArticlesByChannel(targetChannel, mode)
        } else {
            cacheManager.fetchArticles(mode)
        }

        // Only mode 1 saves the fetched data under targetChannel and logs the save result. Each
        // cacheManager access re-reads state, so the fetch and the save can use different sources
        // if the active config changes in between.
        if (mode == 1) {
            val saveResult = cacheManager.saveArticles(targetChannel, result.data)
            Analytics.Logger.info(
                DefaultTitleProvider,
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 6),
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 43) + saveResult
            )
        }
        return result
    }

    val state: Int get() {
        val config = app.ui.container.ConfigRegistry.getInstance().getActive()
        return config?.getKind() ?: 0
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * instance.
         */
        private val instanceField: Lazy<NewsLoadManager> = lazy { NewsLoadManager() }

        // 类加载时解码两个字符串，结果未被使用
        init {
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 134)
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 48)
        }

        fun getInstance(): NewsLoadManager {
            return instanceField.value
        }
    }
}
