/*
 * Extends AbstractAdLoader and drives its currentAd, startTimer, bindAd and notifyStatus. dispatch
 * remembers the host, then either shows an already loaded ad at once or starts a timer and queues
 * itself with AdRequestManager. onStatusChanged forwards each mapped step to listener. When a load
 * ends, it falls back to the pool before it shows the ad or reports ERROR. show records adView so
 * that close can take the view out of its parent later.
 */
package com.vellafen.apiimpl.ad

import ad.loader.ContinuationResumeLambda
import ad.manager.AdRequestManager
import ad.pool.callback.AbstractAdLoader
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import app.ad.container.listener.AdCallback
import app.ad.container.listener.AdHost
import app.ad.slot.AdConfig
import app.ad.slot.AdItem
import app.ad.view.model.AdResult
import app.ads.adapter.AdStatusNotifier as NativeAdWrapper
import app.ads.adapter.AdViewContainer
import app.events.click.ViewCreator
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.lang.ref.SoftReference

/**
 * One ad that a page asked for into a host: loads it through the ad request queue (or takes a loaded one
 * from the pool when the load ends), then puts its view into the host's view group, and tells the page
 * each step through [listener]. [close] takes the view away again.
 */
class AdSession(
    val adConfig: AdConfig,
    val adSlot: AdItem,
    val listener: Consumer<AdResult<AdConfig>>
) : AbstractAdLoader(adConfig, adSlot), AdCallback {

    /**
     * Set by dispatch for show to use; while it is null, show returns false.
     */
    private var host: AdHost? = null
    private var creator: ViewCreator? = null
    private var adView: View? = null

    /**
     * Read from adConfig on every access, never cached.
     */
    override val priority: Int get() = adConfig.priority
    override val retryCount: Int get() = adConfig.retryCount

    override fun dispatch(container: AdHost, creator: ViewCreator?): Boolean {
        host = container
        this.creator = creator
        val ad = currentAd
        if (ad != null) return show(ad)
        startTimer(adConfig.delay)
        AdRequestManager.instance.enqueue(this)
        // True means the request was queued, not that an ad is shown.
        return true
    }

    override fun onStatusChanged(status: AdStatus, message: String) {
        // Any other step releases on a terminal status and is then forwarded; LOADING and
        // LOAD_START map to null and are dropped, while a CLICK reaches listener as the page
        // CLICK.
        if (status != AdStatus.LOAD_END) {
            when (status) {
                // release runs before the listener hears the terminal status.
                AdStatus.CLOSE, AdStatus.ERROR, AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED -> release()
                else -> Unit
            }
            status.toApiStatus()?.let { listener.accept(AdResult(adConfig, it, message)) }
            return
        }
        // An ad is taken from, or made by, the pool for this slot only when the load brought none.
        if (currentAd == null) {
            ContinuationResumeLambda.instance.findOrCreateAd(adSlot)?.let { bindAd(it) }
        }
        // The page hears LOAD_END before it learns whether the ad shows or fails.
        AdStatus.LOAD_END.toApiStatus()?.let { listener.accept(AdResult(adConfig, it, message)) }
        val ad = currentAd
        if (ad == null) {
            notifyStatus(AdStatus.ERROR, adSlot.name)
        } else {
            show(ad)
        }
    }

    /** Puts [ad]'s view into the host; false when there is no host or the view can't be made. */
    private fun show(ad: NativeAdWrapper): Boolean {
        val target = host ?: return false
        val container = AdViewContainer()
        container.viewRef = SoftReference(target)
        return try {
            val view = ad.createView(adConfig.adId, container, creator, this)
            container.attachAdView(view, stats.source.name)
            adView = view
            onAdShowSuccess(ad.adParam)
            true
        } catch (e: Exception) {
            // A throw while making or attaching the view is reported as SHOW_FAILED with the
            // exception's message, and show returns false.
            notifyStatus(AdStatus.SHOW_FAILED, e.message ?: "")
            false
        }
    }

    override fun close() {
        val view = adView
        // Cleared first, so a repeated close finds no view to remove; onAdClose still runs each
        // time.
        adView = null
        (view?.parent as? ViewGroup)?.removeView(view)
        onAdClose(currentAd?.adParam)
    }
}
