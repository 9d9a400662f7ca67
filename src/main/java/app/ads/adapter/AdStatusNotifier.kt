/*
 * Wraps one native ad, given by an AdItem slot and its ADParam, as an AdViewCreator that builds,
 * caches and releases the view data used to render it. loadViewData fetches native data from
 * NativeAdManager, builds or wraps a media view, reads top and bottom offsets from the ad's params
 * and keeps the resulting AdViewData behind a SoftReference. isLoaded reports the first show to
 * adParam once, guarded by the shown flag, and drops this object from the AdapterPool list keyed
 * by the slot label. release clears the container and cache entry, then marks the ad closed or
 * unlocked depending on whether it was shown.
 */
package app.ads.adapter

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView

import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.widget.AdImageView
import com.vimedia.ad.common.ADParam

import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import app.config.helper.AdHelper
import app.ad.log.AdLog
import app.ad.log.AdLogLevel
import app.ad.platform.SdkPlatformService
import ad.loader.ContinuationResumeLambda as AdapterPool
import app.ad.view.AdViewCreator
import app.ad.slot.AdItem
import app.ad.base.VimediaAdListener
import app.ad.view.model.AdViewData
import app.sdk.ad.manager.AdCacheManager
import app.sdk.ad.manager.NativeAdManager
import lib.strings.StringDecoder
import codec.text.TextDecoder

/**
 * Holds the slot and ad parameters for one ad; adId and ecpm are copied from adParam at
 * construction and do not follow later changes to it.
 */
class AdStatusNotifier(@JvmField val slot: AdItem, @JvmField val adParam: ADParam) : AdViewCreator() {

    @JvmField
    val logTag = "${StringDecoder.decode(byteArrayOf(), 253)}${slot.name}]"
    @JvmField
    val adId: Int = adParam.id
    @JvmField
    val ecpm: Int = adParam.ecpm
    /**
     * Flipped to true only once, by isLoaded; release reads it to choose between setStatusClosed
     * and setLockStatus(0).
     */
    @JvmField
    val shown = AtomicBoolean(false)
    /**
     * A soft reference lets the built view data be reclaimed under memory pressure, after which
     * loadViewData builds it again.
     */
    @JvmField
    var cachedAd: SoftReference<AdViewData>? = null

    override fun getType(): String {
        return slot.type
    }

    /**
     * Status updates run only when AdHelper.isAdAvailable(slot) holds; the container and the cache
     * map entry for this id are cleared either way.
     */
    fun release() {
        container = null
        AdCacheManager.getInstance().cacheMap.put(adParam.id, null)
        if (AdHelper.isAdAvailable(slot)) {
            cachedAd = null
            AdLog.log(AdLogLevel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 54) + shown.get())
            if (shown.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(0)
            }
        }
    }

    /**
     * Returns the cached AdViewData while it is still reachable; otherwise throws when
     * NativeAdManager has no native data for adParam.
     */
    override fun loadViewData(context: Context, adSourceName: String, owner: LifecycleOwner?, listener: VimediaAdListener): AdViewData {
        cachedAd?.get()?.let {
            return it
        }
        AdCacheManager.getInstance()
        val data = NativeAdManager.getInstance().getNativeData(adParam)
            ?: throw Exception(TextDecoder.decode(byteArrayOf(), 147))
        adParam.setPositionName(adSourceName)
        val id = adParam.id
        val title = data.o0OO0ooO() ?: ""
        val text = data.ooooOO() ?: ""
        val label = data.o0oooo() ?: TextDecoder.decode(byteArrayOf(), 185)
        val iconUrl = data.mIconUrl ?: ""
        val logoImg = data.mLogoBitmap
        // renderType is compared with three decoded strings giving types 1 to 3; any other value,
        // including null, maps to 4.
        val type = when (data.renderType) {
            StringDecoder.decode(byteArrayOf(), 251) -> 1
            TextDecoder.decode(byteArrayOf(), 171) -> 2
            StringDecoder.decode(byteArrayOf(), 217) -> 3
            else -> 4
        }

        var mediaView = data.oOOo0O0()

        // Without a media view from the native data, one is built from a random entry of
        // mImageList, or an empty URL when that list is null or empty: type 3 gets a VideoView,
        // any other type an AdImageView.
        if (mediaView == null) {
            AdLog.log(AdLogLevel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 253))
            val url = data.mImageList?.randomOrNull() ?: ""
            if (type == 3) {
                val videoView = VideoView(context)
                mediaView = videoView
                val metadata = MediaMetadata.Builder()
                    .putText(MediaMetadata.METADATA_KEY_TITLE, "Video")
                    .build()
                val mediaItem = UriMediaItem.Builder(url.toUri()).setMetadata(metadata).build()
                MediaPlayer(context).apply {
                    videoView.setPlayer(this)
                    setMediaItem(mediaItem)
                    // Playback starts only after prepare completes, through the listener on the
                    // returned future.
                    prepare().addListener(Runnable { play() }, Executors.newSingleThreadExecutor())
                    // Ties the player to the owner's lifecycle; with a null owner no observer is
                    // added.
                    owner?.lifecycle?.addObserver(MediaObserver(this))
                }
            } else {
                mediaView = AdImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageUrl(url)
                }
            }
        }

        // MTG media views are moved into a RelativeLayout container
        if (AdHelper.toAdSource(adParam) == AdSource.MTG) {
            val layout = RelativeLayout(SdkPlatformService.getContext())
            // Android's addView throws if the child already has a parent, so the old parent is
            // emptied first, which also removes any sibling views.
            val parent = mediaView.parent
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            layout.addView(mediaView)
            mediaView = layout
        }
        val item = AdViewData(id, title, text, mediaView, type, data.mImageList, label, iconUrl, logoImg)
        val originUpRatio = adParam.params[StringDecoder.decode(byteArrayOf(), 73)] as String?

        var upRatio = 0F
        originUpRatio?.run {
            toFloatOrNull()?.run {
                upRatio = this
            }
        }

        val originDownRatio = adParam.params[TextDecoder.decode(byteArrayOf(), 124)] as String?
        var downRatio = 0F
        originDownRatio?.run {
            toFloatOrNull()?.run {
                downRatio = this
            }
        }
        // Ratios are scaled by display density and rounded half up: density 2.75 and ratio 10 give
        // 27.5 + 0.5, so an offset of 28 pixels.
        val density = Resources.getSystem().displayMetrics.density
        item.upOffset = (density * upRatio + 0.5F).toInt()
        item.downOffset = (density * downRatio + 0.5F).toInt()
        AdLog.log(
            AdLogLevel.INFO,
            logTag,
            TextDecoder.decode(byteArrayOf(), 177) + type + StringDecoder.decode(byteArrayOf(), 4) + upRatio +
                StringDecoder.decode(byteArrayOf(), 206) + downRatio
        )
        item.binder = NativeAdBinder(data)
        item.eventListener = AdViewListenerWrapper(listener)
        // Later calls return this same instance while it is reachable, keeping the listener
        // wrapper made from this call's listener.
        cachedAd = SoftReference(item)
        return item
    }

    override fun isLoaded(): Boolean {
        // compareAndSet lets only the first call report the show, even with concurrent callers;
        // every call returns true.
        if (shown.compareAndSet(false, true)) {
            AdLog.log(AdLogLevel.INFO, logTag, TextDecoder.decode(byteArrayOf(), 111))
            adParam.onSelfShow()
            adParam.onADShow()
            // Removes this creator from the pool list stored under slot.label, when that list
            // exists and is not empty.
            AdapterPool.instance.adsByKey[slot.label]?.let {
                if (it.isNotEmpty()) {
                    it.remove(this)
                }
            }
        }
        return true
    }

}
