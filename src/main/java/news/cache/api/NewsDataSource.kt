/*
 * Declares suspending operations that fetch paged article lists, with or without a channel, fetch
 * hot entries as string pairs, and save and load cached articles keyed by a page string.
 */
package news.cache.api

import api.model.TaggedValue
import app.ui.transition.ShareItem
import app.ui.transition.StringPair

/**
 * 新闻数据源接口
 *
 * - fetchArticles: 普通新闻列表
 * - fetchArticlesByChannel: 按频道获取新闻
 * - fetchHotArticles: 获取热闻数据
 */
interface NewsDataSource {
    suspend fun fetchArticles(page: Int): TaggedValue<List<ShareItem>>
    suspend fun fetchArticlesByChannel(channel: String, page: Int): TaggedValue<List<ShareItem>>

    /**
     * 获取热闻数据
     */
    suspend fun fetchHotArticles(limit: Int): TaggedValue<List<StringPair>>

    /**
     * 保存文章到缓存
     */
    suspend fun saveArticles(page: String, articles: List<ShareItem>?): Boolean


    /**
     * 从缓存加载文章
     */
    suspend fun loadCachedArticles(page: String): List<ShareItem?>?
}
