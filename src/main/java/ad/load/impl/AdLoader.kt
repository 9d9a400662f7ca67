/*
 * Forwards ad loading, presence checks, preloading and flag changes to the implementation held by
 * the Box base class. Each convenience overload builds an AdConfig from its arguments. Every load
 * method then passes through findPage, which logs the config and delegates the call. When no
 * implementation is set, findPage reports AdStatus.ERROR to the callback and returns null.
 * hasPage, containsPage and onFlagChanged follow the same pattern and return false instead. The
 * singleton instance is created lazily on first access.
 */
package ad.load.impl

import android.app.Activity
import android.view.ViewGroup
import app.net.api.Box
import androidx.core.util.Consumer
import app.ui.host.ActivityHost
import app.ui.host.ViewGroupHost
import app.ad.view.model.AdResult
import app.ad.slot.AdConfig
import app.events.click.ViewCreator
import app.ad.container.listener.AdCallback
import app.ad.container.listener.AdHost as ViewHost
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner
import strings.lookup.EncodedStringLookup

/**
 * AdLoader - 广告加载器
 *
 * 功能：
 * - 预加载广告资源
 * - 提供加载广告方法，可加载到 ViewGroup 或 Activity 中
 * - 所有调用转发给已设置的实现；未设置时记录日志并返回失败
 */
class AdLoader private constructor() : Box<PageSource>(), PageSource {

    companion object {
        /** 单例实例 */
        val instance by lazy { AdLoader() }

        init {
            // Runs once when the companion object is initialized, which happens as the class
            // loads, before instance is first built.
            EncodedStringLookup.lookup(byteArrayOf(), 209)
        }
    }

    fun loadInGroup(
        adId: String,
        group: ViewGroup,
        owner: LifecycleOwner,
        onResult: Consumer<AdResult<AdConfig>>
    ): AdCallback? {
        // Wrapping group in a ViewGroupHost lets the shared findPage path treat it like any other
        // host.
        return findPage(AdConfig(adId, owner), ViewGroupHost(group), onResult)
    }

    /** 先由 configurer 调整配置，再加载 */
    fun loadWithConfig(
        adId: String,
        host: ViewHost,
        owner: LifecycleOwner,
        configurer: Consumer<AdConfig>,
        onResult: Consumer<AdResult<AdConfig>>
    ): AdCallback? {
        val config = AdConfig(adId, owner)
        // The configurer mutates config in place before loading, so any field it sets reaches
        // findPage.
        configurer.accept(config)
        return findPage(config, host, onResult)
    }

    override fun findPage(
        config: AdConfig,
        policy: ViewHost,
        onResult: Consumer<AdResult<AdConfig>>
    ): AdCallback? {
        AdLog.info(ByteStringDecoder.decode(byteArrayOf(), 184), ByteStringDecoder.decode(byteArrayOf(), 124) + config)
        
        // Reading the implementation once into a local means the null check and the delegate call
        // see the same value even if it is replaced meanwhile.
        val target = internal
        if (target == null) {
            // Without an implementation the callback still fires, synchronously, with an ERROR
            // result, and the null return tells the caller no AdCallback exists.
            onResult.accept(
                AdResult(
                    config,
                    AdStatus.ERROR,
                    ByteStringDecoder.decode(byteArrayOf(), 73)
                )
            )
            return null
        }
        // The caller's consumer is passed on wrapped in ChainedConsumer, while the error path
        // above hands onResult its result directly.
        return target.findPage(config, policy, ChainedConsumer(onResult))
    }

    override fun hasPage(adId: String): Boolean {
        val target = internal
        if (target == null) {
            AdLog.info(EncodedStringLookup.lookup(byteArrayOf(), 147), EncodedStringLookup.lookup(byteArrayOf(), 144))
            return false
        }
        return target.hasPage(adId)
    }

    override fun containsPage(
        adId: String,
        consumer: Consumer<AdResult<AdConfig>>
    ): Boolean {
        AdLog.info(EncodedStringLookup.lookup(byteArrayOf(), 148), EncodedStringLookup.lookup(byteArrayOf(), 255) + adId)
        val target = internal
        if (target == null) {
            // This AdConfig is built from the id alone, with no owner.
            consumer.accept(
                AdResult(AdConfig(adId), AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 105))
            )
            return false
        }
        return target.containsPage(adId, consumer)
    }

    fun loadSized(
        adId: String,
        host: ViewHost,
        owner: LifecycleOwner? = null,
        viewCreator: ViewCreator? = null,
        width: Int = 320,
        height: Int = 0,
        onResult: Consumer<AdResult<AdConfig>>
    ): AdCallback? {
        // With only the required arguments, as in loadSized("x", host, onResult = cb), the config
        // gets width 320, height 0, and null owner and viewCreator.
        val config = AdConfig(adId, owner, viewCreator)
        config.width = width
        config.height = height
        return findPage(config, host, onResult)
    }

    /** 预加载且忽略结果 */
    fun preloadSilently(adId: String): Boolean {
        // The no-op consumer discards the result, including the ERROR result sent when no
        // implementation is set, so only the Boolean reaches the caller.
        return containsPage(adId, Consumer { })
    }

    fun loadInActivity(
        adId: String,
        activity: Activity,
        owner: LifecycleOwner,
        onResult: Consumer<AdResult<AdConfig>>
    ): AdCallback? {
        return findPage(AdConfig(adId, owner), ActivityHost(activity), onResult)
    }

    override fun onFlagChanged(isVip: Boolean): Boolean {
        val target = internal
        if (target == null) {
            // Without an implementation the flag change is logged and reported as not handled by
            // returning false.
            AdLog.info(ByteStringDecoder.decode(byteArrayOf(), 98), EncodedStringLookup.lookup(byteArrayOf(), 36))
            return false
        }
        return target.onFlagChanged(isVip)
    }

}
