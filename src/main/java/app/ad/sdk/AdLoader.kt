/*
 * Answers ad-slot requests by reading the slot configuration from PageRegistry and finding the
 * entry for an ad id with findByType(adId, 0). With that entry it either checks availability,
 * starts an AdSession, or queues an AdLoadSession. Each lookup path fails first when no slot
 * configuration exists, then when no entry matches. In both cases it logs an error, and the paths
 * that hold a notifier also send an AdResult with AdStatus.ERROR before returning null or false.
 * onFlagChanged is separate and only forwards a boolean to native debug switches.
 */
package app.ad.sdk

import ad.load.impl.DefaultLabel as LogTag
import ad.load.impl.PageRegistry
import ad.load.impl.PageSource
import ad.loader.AdLoadSession
import ad.loader.ContinuationResumeLambda as AdPool
import ad.manager.AdRequestManager
import androidx.core.util.Consumer
import app.ad.container.listener.AdCallback
import app.ad.container.listener.AdHost
import app.ad.slot.AdConfig
import app.ad.view.model.AdResult
import app.base.runtime.config.flags.FeatureFlags
import app.log.Logger
import app.strings.building.core.BuilderDecoder
import lib.strings.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import codec.text.TextDecoder

/**
 * Application-side [PageSource] implementation.
 */
class AdLoader : PageSource {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 25)
        }
    }

    /**
     * Never notifies anyone: a missing configuration or entry is only logged and yields false.
     */
    override fun hasPage(adId: String): Boolean {
        val page = PageRegistry.instance().slotConfig()
        if (page == null) {
            Logger.error(
                LogTag.DEFAULT,
                TextDecoder.decode(byteArrayOf(), 6),
                TextDecoder.decode(byteArrayOf(), 113)
            )
            return false
        }

        val item = page.findByType(adId, 0)
        if (item == null) {
            Logger.error(
                LogTag.DEFAULT,
                StringDecoder.decode(byteArrayOf(), 237),
                StringDecoder.decode(byteArrayOf(), 228)
            )
            return false
        }

        // With both lookups passed, the answer comes entirely from AdPool.instance.canShow for the
        // found entry.
        return AdPool.instance.canShow(item)
    }

    /**
     * Returns the started AdSession as the AdCallback. On either lookup failure it reports through
     * notifier and returns null, so callers must handle null.
     */
    override fun findPage(config: AdConfig, parent: AdHost, notifier: Consumer<AdResult<AdConfig>>): AdCallback? {
        val page = PageRegistry.instance().slotConfig()
        if (page == null) {
            Logger.error(
                LogTag.DEFAULT,
                StringDecoder.decode(byteArrayOf(), 86),
                TextDecoder.decode(byteArrayOf(), 225)
            )
            notifier.accept(AdResult(config, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 100)))
            return null
        }

        val adItem = page.findByType(config.adId, 0)
        if (adItem == null) {
            val logBuilder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 192)).append(config.adId)
            Logger.error(
                LogTag.DEFAULT,
                TextDecoder.decode(byteArrayOf(), 159),
                BuilderDecoder.appendAndGet(byteArrayOf(), 125, logBuilder)
            )
            val resultBuilder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 122)).append(config.adId)
            notifier.accept(AdResult(config, AdStatus.ERROR, BuilderDecoder.appendAndGet(byteArrayOf(), 26, resultBuilder)))
            return null
        }

        // A delay of zero or less is replaced, and this writes into the caller's config. For
        // example, delay 0 with no sizes entry for adItem.type becomes 5000L. A positive delay is
        // kept as given.
        if (config.delay <= 0) {
            config.delay = PageRegistry.instance().sizes[adItem.type] ?: 5000L
        }

        // The session receives the same notifier, so later results reach the caller through it.
        // dispatch runs before the return, so the caller gets a session that has already started.
        val handshake = AdSession(config, adItem, notifier)
        handshake.dispatch(parent, config.parent)
        return handshake
    }

    override fun containsPage(adId: String, notifier: Consumer<AdResult<AdConfig>>): Boolean {
        // The config is built here so that even error results carry an AdConfig for this adId.
        val config = AdConfig(adId)
        val page = PageRegistry.instance().slotConfig()
        if (page == null) {
            Logger.error(
                LogTag.DEFAULT,
                TextDecoder.decode(byteArrayOf(), 224),
                StringDecoder.decode(byteArrayOf(), 33)
            )
            notifier.accept(AdResult(config, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 193)))
            return false
        }

        val adItem = page.findByType(adId, 0)
        if (adItem == null) {
            val logBuilder = StringBuilder()
            BuilderDecoder.appendDecodedThen(byteArrayOf(), 118, logBuilder, adId)
            Logger.error(
                LogTag.DEFAULT,
                TextDecoder.decode(byteArrayOf(), 27),
                BuilderDecoder.appendAndGet(byteArrayOf(), 77, logBuilder)
            )
            val resultBuilder = StringBuilder()
            BuilderDecoder.appendDecodedWith(byteArrayOf(), 105, resultBuilder, adId)
            notifier.accept(AdResult(config, AdStatus.ERROR, BuilderDecoder.appendAndGet(byteArrayOf(), 202, resultBuilder)))
            return false
        }

        val session = AdLoadSession(config, adItem, notifier)
        // The 60000L timer starts before enqueueing. A true return means the session was queued,
        // not that an ad loaded.
        session.startTimer(60000L)
        AdRequestManager.instance.enqueue(session)
        return true
    }

    override fun onFlagChanged(flag: Boolean): Boolean {
        // When the feature flag is off, nothing is changed and false tells the caller the flag was
        // ignored.
        if (FeatureFlags.ENABLE_NATIVE_TOGGLE) {
            // Both native switches get the same value: 1 for true, 0 for false.
            ADNative.setDebug(if (flag) 1 else 0)
            Utils.setDB(if (flag) 1 else 0)
            return true
        }
        return false
    }
}
