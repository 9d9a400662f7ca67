/*
 * Adapts an ad SDK's native content feed to the news data-source interface, so feed requests
 * return ad entries as ShareItem lists wrapped in TaggedValue. Fetch calls move to the IO
 * dispatcher and pass a channel to fetchArticlesSafe. AdListener turns one SDK load or error
 * callback into a single result for its consumer. While it does so, it maps each ad to a ShareItem
 * with a type code of 0, 1, 3 or 4. NativeStatusCallback later uses that type code to choose the
 * hook it calls on a ConfigRegistry entry. The companion object holds the lazy singleton and a
 * weak-reference list cache that every instance shares.
 */
package app.ad.cpu.listener

import android.content.Context
import androidx.core.util.Consumer
import api.model.TaggedValue
import app.ad.slot.AdConfig
import app.log.Analytics
import strings.lookup.EncodedStringLookup
import lib.strings.StringDecoder
import app.text.StringHelper
import app.ui.container.ConfigRegistry
import app.ui.container.DefaultTitleProvider
import app.ui.transition.LifecycleCallbacks
import app.ui.transition.ShareItem
import app.ui.transition.StringPair
import app.ui.transition.TransitionGroup
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.cache.api.NewsDataSource
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 百度信息流（CPU）广告数据源 —— 负责拉取 CPU 广告流
 */
class CpuAdSource : NewsDataSource {

    /**
     * Runs on every construction, before any request, so the SDK permission flags are set first.
     * Through instance this happens once, because the singleton is created lazily.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Uses the second element of the companion's defaultChannel pair as the channel, then runs
     * fetchArticlesSafe on the IO dispatcher.
     */
    override suspend fun fetchArticles(category: Int): TaggedValue<List<ShareItem>> = withContext(Dispatchers.IO) {
        this@CpuAdSource.fetchArticlesSafe(defaultChannel.second, category)
    }

    /**
     * Same path as fetchArticles, but with the caller's channel string instead of the default one.
     */
    override suspend fun fetchArticlesByChannel(channel: String, category: Int): TaggedValue<List<ShareItem>> = withContext(Dispatchers.IO) {
        fetchArticlesSafe(channel, category)
    }

    /**
     * Builds a fixed list with no network call and no dispatcher switch. Category 2 gets 8 pairs
     * and category 0 gets 12. Any other category gets an empty list.
     */
    override suspend fun fetchHotArticles(category: Int): TaggedValue<List<StringPair>> {
        val hotList: MutableList<StringPair> = ArrayList<StringPair>()
        if (category == 2) {
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 122), EncodedStringLookup.lookup(byteArrayOf(), 219)))
            hotList.add(StringPair(EncodedStringLookup.lookup(byteArrayOf(), 253), EncodedStringLookup.lookup(byteArrayOf(), 123)))
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 3), EncodedStringLookup.lookup(byteArrayOf(), 22)))
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 92), EncodedStringLookup.lookup(byteArrayOf(), 41)))
            hotList.add(StringPair(EncodedStringLookup.lookup(byteArrayOf(), 16), EncodedStringLookup.lookup(byteArrayOf(), 77)))
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 141), EncodedStringLookup.lookup(byteArrayOf(), 207)))
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 224), EncodedStringLookup.lookup(byteArrayOf(), 143)))
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 159), EncodedStringLookup.lookup(byteArrayOf(), 68)))
        } else if (category == 0) {
            hotList.add(StringPair(EncodedStringLookup.lookup(byteArrayOf(), 68), EncodedStringLookup.lookup(byteArrayOf(), 231)))
            hotList.add(StringPair(EncodedStringLookup.lookup(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 146)))
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 190)))
            hotList.add(StringPair(EncodedStringLookup.lookup(byteArrayOf(), 72), StringDecoder.decode(byteArrayOf(), 101)))
            hotList.add(StringPair(EncodedStringLookup.lookup(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 58)))
            hotList.add(StringPair(EncodedStringLookup.lookup(byteArrayOf(), 116), EncodedStringLookup.lookup(byteArrayOf(), 56)))
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 249), StringDecoder.decode(byteArrayOf(), 173)))
            hotList.add(StringPair(EncodedStringLookup.lookup(byteArrayOf(), 160), StringDecoder.decode(byteArrayOf(), 154)))
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 73)))
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 205), StringDecoder.decode(byteArrayOf(), 133)))
            hotList.add(StringPair(StringDecoder.decode(byteArrayOf(), 40), StringDecoder.decode(byteArrayOf(), 231)))
            hotList.add(StringPair(EncodedStringLookup.lookup(byteArrayOf(), 170), StringDecoder.decode(byteArrayOf(), 196)))
        }
        // Status is always 0, with the same message lookup that onAdLoaded uses for success, even
        // when hotList is empty (for example, category 5).
        return TaggedValue<List<StringPair>>(0, EncodedStringLookup.lookup(byteArrayOf(), 120), hotList)
    }

    /** 将广告列表缓存到内存。 */
    override suspend fun saveArticles(category: String, articles: List<ShareItem>?): Boolean {
        // Stores only when autoSave is on and the list is non-null, and replaces any earlier entry
        // under the same category. The entry is weak, so the list may be garbage-collected once
        // nothing else holds it.
        if (ConfigRegistry.instance.autoSave && articles != null) {
            cachedLists.set(category, WeakReference<List<ShareItem?>?>(articles))
            return true
        }
        return false
    }

    /**
     * Returns null in three cases: autoSave is off, nothing was saved for the category, or the
     * saved list has been collected. Saving and then dropping every strong reference can therefore
     * give null later.
     */
    override suspend fun loadCachedArticles(category: String): List<ShareItem?>? {
        if (!ConfigRegistry.instance.autoSave) {
            return null
        } else {
            val weakRef: WeakReference<List<ShareItem?>?>? = cachedLists.get(category)
            return if (weakRef != null) weakRef.get() else null
        }
    }


    /**
     * 百度 CPU 广告监听器 —— 将广告数据 / 错误回调转换为 [TaggedValue] 并回传调用方。
     *
     * @param callback 结果回调
     */
    inner class AdListener(private val callback: Consumer<TaggedValue<MutableList<ShareItem?>?>?>) : NativeCPUManager.CPUAdListener {
        /**
         * Shared by onAdLoaded and onAdError. Whichever callback first flips it from false to true
         * delivers the only result, and every later callback is ignored.
         */
        private val notified: AtomicBoolean = AtomicBoolean(false)


        override fun onAdLoaded(adItems: MutableList<IBasicCPUData>) {
            if (!notified.compareAndSet(false, true)) {
                return
            }
            // An empty load counts as a result with status 1 and no list, and it still uses up the
            // single notification.
            if (adItems.isEmpty()) {
                val emptyMsg = StringDecoder.decode(byteArrayOf(), 252)
                callback.accept(TaggedValue<MutableList<ShareItem?>?>(1, emptyMsg))
                return
            }

            val list = mutableListOf<ShareItem?>()
            for (ad in adItems) {
                Analytics.Logger.info(DefaultTitleProvider, EncodedStringLookup.lookup(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 184) + ad.getTitle() + EncodedStringLookup.lookup(byteArrayOf(), 15) + ad.getType())
                val adType = ad.getType()
                // Ads of this one type are dropped when ConfigRegistry's enabled flag is false, so
                // the final list can be shorter than adItems.
                if (adType == EncodedStringLookup.lookup(byteArrayOf(), 163) && !ConfigRegistry.instance.enabled) {
                    continue
                }
                // Copies the ad's fields into a new ShareItem and stores an exposure listener
                // built from the ad and the item in pending.
                val item = ShareItem()
                item.label = ad.getTitle()
                item.uri = ad.getDesc()
                item.mime = ad.getAuthor()
                item.extra = ad.getUpdateTime()
                item.title = ad.getContentClickUrl()
                item.note = EncodedStringLookup.lookup(byteArrayOf(), 125)
                item.enabled = ad.isNeedDownloadApp()
                item.owner = ad.getBaiduLogoUrl()
                item.summary = ad.getBrandName()
                item.pending = CpuExposureListener(ad, item) as Consumer<TransitionGroup>
                // Sets the item type. One type gets 3 with only the thumbnail as a tag. Another
                // gets 4 with the large images, or the small images if the large list is null or
                // empty. Any other type uses the same image fallback and gets 1 if any image
                // exists, else 0. Example: an empty imageUrls list with 2 small images gives type
                // 1.
                if (adType == StringDecoder.decode(byteArrayOf(), 51)) {
                    item.type = 3
                    item.tags = mutableListOf<String>(ad.getThumbUrl())
                } else if (adType == StringDecoder.decode(byteArrayOf(), 159)) {
                    // If both image lists are null, tags become null here while the type stays 4.
                    item.tags = (if (ad.getImageUrls() != null && !ad.getImageUrls().isEmpty()) ad.getImageUrls() else ad.getSmallImageUrls())
                    item.type = 4
                } else {
                    val images = if (ad.getImageUrls() != null && !ad.getImageUrls().isEmpty()) ad.getImageUrls() else ad.getSmallImageUrls()
                    val imageCount = if (images != null) images.size else 0
                    item.tags = images
                    item.type = if (imageCount > 0) 1 else 0
                }
                list.add(item)
            }

            // Reports status 0 even when filtering removed every ad and the list is empty.
            callback.accept(TaggedValue<MutableList<ShareItem?>?>(0, EncodedStringLookup.lookup(byteArrayOf(), 120), list))
        }


        /**
         * Logs before the guard, so every error is recorded, even one that arrives after a result
         * was already delivered.
         */
        override fun onAdError(msg: String?, code: Int) {
            Analytics.Logger.info(DefaultTitleProvider, EncodedStringLookup.lookup(byteArrayOf(), 214), StringDecoder.decode(byteArrayOf(), 252) + msg + StringDecoder.decode(byteArrayOf(), 33) + code)
            if (!notified.compareAndSet(false, true)) {
                return
            }
            // A null SDK message is replaced with a fixed text. The SDK's error code becomes the
            // TaggedValue status as it is.
            val safeMsg = if (msg == null) StringDecoder.decode(byteArrayOf(), 199) else msg
            callback.accept(TaggedValue<MutableList<ShareItem?>?>(code, safeMsg))
        }

        /**
         * Intentionally does nothing; landing-page custom events are ignored.
         */
        override fun onLpCustomEventCallBack(data: HashMap<String?, Any?>?) {
        }

        override fun onExitLp() {
            Analytics.Logger.info(DefaultTitleProvider, StringDecoder.decode(byteArrayOf(), 118), EncodedStringLookup.lookup(byteArrayOf(), 214))
        }

        /**
         * Builds the log text in order: StringHelper appends the code, then a separator, then msg.
         * A null msg is appended as "null".
         */
        override fun onDisLikeAdClick(code: Int, msg: String?) {
            val tag = EncodedStringLookup.lookup(byteArrayOf(), 164)
            val builder = StringBuilder()
            StringHelper.appendDecoded(byteArrayOf(), 220, builder, code)
            Analytics.Logger.info(DefaultTitleProvider, tag, builder.append(StringDecoder.decode(byteArrayOf(), 173)).append(msg).toString())
        }

        override fun onVideoDownloadSuccess() {
            Analytics.Logger.info(DefaultTitleProvider, StringDecoder.decode(byteArrayOf(), 127), EncodedStringLookup.lookup(byteArrayOf(), 122))
        }

        override fun onVideoDownloadFailed() {
            Analytics.Logger.info(DefaultTitleProvider, EncodedStringLookup.lookup(byteArrayOf(), 247), EncodedStringLookup.lookup(byteArrayOf(), 24))
        }
    }

    /** 百度 CPU 广告状态回调：记录各状态事件，并在性能通知时交给对应配置项处理。 */
    class NativeStatusCallback(val context: Context, val path: String, val adItem: ShareItem) : IBasicCPUData.CpuNativeStatusCB {
        /**
         * Looks up the registry entry for path on the first access only. Kotlin's lazy caches the
         * result, including null, so an entry registered later is not seen.
         */
        val status: Lazy<LifecycleCallbacks?> = lazy { ConfigRegistry.instance.getEntry(path) }


        /**
         * This callback and the ones after it only log. Only onNotifyPerformance acts on the ad.
         */
        override fun onAdStatusChanged(adInstanceId: String?, percent: Int) {
            Analytics.Logger.info(DefaultTitleProvider, EncodedStringLookup.lookup(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 216) + adInstanceId + EncodedStringLookup.lookup(byteArrayOf(), 134) + percent)
        }

        override fun onPermissionShow() {
            Analytics.Logger.info(DefaultTitleProvider, StringDecoder.decode(byteArrayOf(), 128), StringDecoder.decode(byteArrayOf(), 217))
        }

        override fun onPermissionClose() {
            Analytics.Logger.info(DefaultTitleProvider, EncodedStringLookup.lookup(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 81))
        }

        override fun onAdDownloadWindowShow() {
            Analytics.Logger.info(DefaultTitleProvider, EncodedStringLookup.lookup(byteArrayOf(), 187), EncodedStringLookup.lookup(byteArrayOf(), 209))
        }

        override fun onPrivacyLpClose() {
            Analytics.Logger.info(DefaultTitleProvider, StringDecoder.decode(byteArrayOf(), 70), StringDecoder.decode(byteArrayOf(), 0))
        }

        override fun onPrivacyClick() {
            Analytics.Logger.info(DefaultTitleProvider, EncodedStringLookup.lookup(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 3))
        }


        /**
         * Only one specific args value triggers a hook. A type 4 item sends a new AdConfig through
         * onSend, and every other type passes the item to onSelect. If no entry was found, nothing
         * is called, but the log line below still runs for every args value.
         */
        override fun onNotifyPerformance(args: String?) {
            if (args == StringDecoder.decode(byteArrayOf(), 205)) {
                if (adItem.type == 4) {
                    val callback = status.value as LifecycleCallbacks?
                    if (callback != null) {
                        callback.onSend(context, AdConfig(StringDecoder.decode(byteArrayOf(), 8)))
                    }
                } else {
                    val callback = status.value as LifecycleCallbacks?
                    if (callback != null) {
                        callback.onSelect(context, adItem)
                    }
                }
            }
            Analytics.Logger.info(DefaultTitleProvider, StringDecoder.decode(byteArrayOf(), 27), StringDecoder.decode(byteArrayOf(), 148) + args)
        }
    }

    companion object {
        // 默认频道
        private val defaultChannel: StringPair = StringPair(StringDecoder.decode(byteArrayOf(), 233), EncodedStringLookup.lookup(byteArrayOf(), 95))

        /**
         * Keyed by category and shared by all CpuAdSource instances. Only saveArticles writes to
         * it, and only loadCachedArticles reads it.
         */
        private val cachedLists = HashMap<String?, WeakReference<List<ShareItem?>?>?>()

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first accesses still construct
         * only one CpuAdSource.
         */
        private val lazyInstance = lazy { CpuAdSource() }

        /**
         * Declared nullable, but the lazy initializer always yields a non-null instance.
         */
        val instance: CpuAdSource?
            // 外部通过此处访问单例
            get() = lazyInstance.value

        init {
            // 解码结果未被使用
            StringDecoder.decode(byteArrayOf(), 199)
        }
    }
}
