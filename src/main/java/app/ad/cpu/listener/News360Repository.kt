/*
 * Supplies news articles, channel articles and hot category pairs by calling NewsApi with the
 * fields of the active ConfigRegistry entry, and saves or loads article lists in a per-key cache
 * file. Every fetch runs on Dispatchers.IO. It returns a TaggedValue with tag 1 and a message when
 * the entry is missing, the entry is not of kind 0, the call throws or the data is empty, and tag
 * 0 with the list otherwise. Article responses go through parseNewsResponse, which builds
 * ShareItems and gives each a NewsItemBinder that later attaches click listeners to views. Caching
 * happens only while the registry's autoSave flag is on.
 */
package app.ad.cpu.listener

import android.content.Context
import android.view.View
import androidx.core.util.Consumer
import api.model.TaggedValue
import app.log.Analytics
import app.net.http.NetworkModule
import app.news.api.NewsApi
import app.storage.AppContext
import app.storage.FileUtil
import app.util.text.codec.bytes.ByteStringDecoder
import app.ui.container.ConfigRegistry
import app.ui.container.DefaultTitleProvider
import app.ui.transition.ShareItem
import app.ui.transition.StringPair
import app.ui.transition.TransitionGroup
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.cache.api.NewsDataSource
import lib.strings.StringDecoder

/**
 * 360 News API Implementation of NewsDataSource
 */
class News360Repository : NewsDataSource {
    
    // API service - lazy initialized
    private val service: NewsApi by lazy {
        // The service is created on first use, so the network module is only touched when a fetch
        // first reaches it; the third argument is passed as null.
        NetworkModule.instance.createService(ByteStringDecoder.decode(byteArrayOf(), 71), NewsApi::class.java, null)
    }

    override suspend fun fetchArticles(page: Int): TaggedValue<List<ShareItem>> = withContext(Dispatchers.IO) {
        // The active entry is read on every call, so a change in ConfigRegistry takes effect on
        // the next fetch.
        val entry = ConfigRegistry.instance.getActive()
        if (entry == null) return@withContext TaggedValue(1, StringDecoder.decode(byteArrayOf(), 135))
        
        if (!entry.isKind(0)) return@withContext TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 139))
        
        // Any throwable from building or executing the call is printed and turned into null, which
        // parseNewsResponse reports as a tag-1 failure instead of rethrowing it.
        val response = try {
            service.getNewsList(
                entry.host,
                entry.scheme,
                entry.path,
                entry.query,
                entry.fragment
            ).execute()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
            
        parseNewsResponse(response)
    }

    /**
     * This keeps the same guards and error handling as fetchArticles, with channelId placed
     * between scheme and path in the request.
     */
    override suspend fun fetchArticlesByChannel(channelId: String, page: Int): TaggedValue<List<ShareItem>> = withContext(Dispatchers.IO) {
        val entry = ConfigRegistry.instance.getActive()
        if (entry == null) return@withContext TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 193))
        if (!entry.isKind(0)) return@withContext TaggedValue(1, StringDecoder.decode(byteArrayOf(), 47))
        
        val response = try {
            service.getNewsMessages(
                entry.host,
                entry.scheme,
                channelId,
                entry.path,
                entry.query,
                entry.fragment
            ).execute()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
            
        parseNewsResponse(response)
    }

    override suspend fun fetchHotArticles(page: Int): TaggedValue<List<StringPair>> = withContext(Dispatchers.IO) {
        val entry = ConfigRegistry.instance.getActive()
        if (entry == null) return@withContext TaggedValue(1, StringDecoder.decode(byteArrayOf(), 239))
        if (!entry.isKind(0)) return@withContext TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 43))

        val response = try {
            service.getNewsCategories(
                entry.host,
                entry.scheme,
                entry.path,
                entry.query,
                entry.fragment
            ).execute()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

        // A null response, left by a thrown call, ends here with tag 1.
        val body = response ?: return@withContext TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 92))
            
        val categories = body.data
        // A null and an empty category list both give tag 1. The filter below can still leave an
        // empty list, which is returned with tag 0.
        if (categories.isNullOrEmpty()) return@withContext TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 23))

        // Categories whose available flag is false are dropped; the rest keep name paired with c,
        // in response order.
        val hotPairs = categories
            .filter { it.available }
            .map { StringPair(it.name, it.c) }
            
        TaggedValue(0, StringDecoder.decode(byteArrayOf(), 120), hotPairs)
    }

    /**
     * The log line is written before the gate, so it records the flag and the article count (0 for
     * null) even when nothing is saved. The method returns false when autoSave is off, when
     * articles is null or when writing throws an Exception, and otherwise returns
     * WriteToCacheAction's result.
     */
    override suspend fun saveArticles(key: String, articles: List<ShareItem>?): Boolean {
        val config = ConfigRegistry.instance
        val enabled = config.autoSave
        Analytics.Logger.info(
            DefaultTitleProvider,
            ByteStringDecoder.decode(byteArrayOf(), 88),
            "${ByteStringDecoder.decode(byteArrayOf(), 118)}$enabled${StringDecoder.decode(byteArrayOf(), 22)}${articles?.size ?: 0}"
        )
        if (!enabled || articles == null) return false
        
        return withContext(Dispatchers.IO) {
            try {
                WriteToCacheAction(articles, this@News360Repository, key).execute()
            } catch (e: Exception) { false }
        }
    }

    /**
     * Returns null when autoSave is off, when the cache file for key does not exist, or when
     * checking or reading it throws an Exception.
     */
    override suspend fun loadCachedArticles(key: String): List<ShareItem>? {
        val config = ConfigRegistry.instance
        val enabled = config.autoSave
        Analytics.Logger.info(
            DefaultTitleProvider,
            StringDecoder.decode(byteArrayOf(), 38),
            "${StringDecoder.decode(byteArrayOf(), 86)}$enabled"
        );
        if (!enabled) return null
        
        return withContext(Dispatchers.IO) {
            try {
                val cacheFile = getCacheFile(key)
                if (cacheFile.exists()) {
                    readFromCache(key)
                } else {
                    null
                }
            } catch (e: Exception) { null }
        }
    }

    /**
     * Parse API response to articles list
     */
    private fun parseNewsResponse(response: HttpResponseWarp<List<News>>?): TaggedValue<List<ShareItem>> {
        // A non-null response with null outer data, null inner data or an empty list takes the
        // second branch, so the !! below runs only on a non-empty list. Example: three News give
        // three ShareItems; one with two imageUrls gets type 1 and one with null imageUrls gets
        // type 0.
        return when {
            response == null -> TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 185))
            response.data?.data.isNullOrEmpty() -> TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 83))
            else -> {
                val articles = response.data!!.data!!.map { news ->
                    val item = ShareItem()
                    // Fields are mapped across: title to label, from to uri, timestamp to mime,
                    // imageUrls to tags and url to title; code reading these ShareItems must
                    // follow this mapping.
                    item.label = news.title
                    item.summary = ""
                    item.uri = news.from
                    item.mime = news.timestamp
                    item.tags = news.imageUrls
                    item.title = news.url
                    item.note = StringDecoder.decode(byteArrayOf(), 251)
                    // Each item gets its own binder holding a reference back to it, so accept can
                    // later attach click handling for this article.
                    item.pending = NewsItemBinder(item)
                    item.type = if ((item.tags?.size ?: 0) > 0) 1 else 0
                    item
                }
                TaggedValue(0, StringDecoder.decode(byteArrayOf(), 120), articles)
            }
        }
    }

    internal fun getCacheFile(key: String): File {
        // The file name is FileUtil.hexDigest of key, inside one subdirectory of the external
        // cache dir, or of the internal cache dir when external is null. Nothing here creates that
        // subdirectory.
        val hashed = FileUtil.hexDigest(key)
        val appCtx = AppContext.context
        val cacheDir = appCtx.externalCacheDir ?: appCtx.cacheDir
        val subDir = File(cacheDir, StringDecoder.decode(byteArrayOf(), 39))
        return File(subDir, hashed)
    }

    companion object {
        /**
         * The default Kotlin lazy is synchronized, so concurrent first accesses share one
         * repository.
         */
        val instanceLazy = lazy { News360Repository() }

        init {
            ByteStringDecoder.decode(byteArrayOf(), 99)
        }
    }

    /**
     * 用于将ShareItem与其视图的点击事件绑定
     */
    class NewsItemBinder(val newsItem: ShareItem) : Consumer<TransitionGroup> {
        var highlightedUrl = ""
        var cachedContext: Context = AppContext.context
        /**
         * This lookup runs once, on first access, with whatever highlightedUrl holds then; reading
         * it before accept runs fixes the result for the initial value.
         */
        val repository: Lazy<Any?> = lazy { ConfigRegistry.instance.getEntry(highlightedUrl) }
        /**
         * One listener per binder is shared by every view that accept wires up.
         */
        val clickListener: View.OnClickListener = AdClickListener(this)

        override fun accept(group: TransitionGroup) {
            group as TransitionGroup
            // Each call overwrites the key and the context, so views wired earlier share the same
            // listener and see the latest values.
            highlightedUrl = group.key
            cachedContext = group.sharedView.context
            group.fromViews.forEach { view ->
                view.setOnClickListener(clickListener)
            }
        }
    }
}
