/*
 * A lazily built singleton that forwards each call to AdLoader.instance; loadBanner sorts the
 * loader's reported statuses into two callbacks.
 */
package app.ad.sdk.core.api

import ad.load.impl.AdLoader
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import app.ad.container.listener.AdHost
import app.ad.slot.AdConfig
import app.ad.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The popup pages' calls to the app's ad loader ([AdLoader]). */
class AdManager private constructor() {

    /** Loads the banner [position] into [container]: its show goes to [onShow], its failure to [onFail]. */
    fun loadBanner(
        position: String,
        container: AdHost,
        activity: FragmentActivity,
        onShow: Consumer<AdResult<AdConfig>>,
        onFail: Consumer<AdResult<AdConfig>>
    ) {
        AdLoader.instance.findPage(AdConfig(position, activity), container) {
            // Statuses other than SHOW_SUCCESS and ERROR are dropped, so neither consumer hears
            // about them.
            when (it.status) {
                AdStatus.SHOW_SUCCESS -> onShow.accept(it)
                AdStatus.ERROR -> onFail.accept(it)
                else -> {}
            }
        }
    }

    /** Loads the ad [adId] ahead, its result to [callback]. */
    fun preloadAd(adId: String, callback: Consumer<Any>) {
        // Every value that the loader reports is passed on unchanged.
        AdLoader.instance.containsPage(adId) { callback.accept(it) }
    }

    /** Loads the ad [adId] ahead, its result unheard. */
    fun prepareAd(adId: String) {
        // Unlike preloadAd, no callback is registered.
        AdLoader.instance.preloadSilently(adId)
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still share one instance.
         */
        private val shared by lazy { AdManager() }

        fun getInstance(): AdManager = shared
    }
}
