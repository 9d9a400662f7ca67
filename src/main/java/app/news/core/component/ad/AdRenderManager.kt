/*
 * One lazily made instance forwards createCallback to AdLoader.instance.loadSized. It passes the
 * result consumer as onResult and leaves the loader's other parameters at their defaults. Its
 * return value, the AdCallback or null, is the loader's own.
 */
package app.news.core.component.ad

import ad.load.impl.AdLoader
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.ad.container.listener.AdCallback
import app.ad.container.listener.AdHost
import app.ad.slot.AdConfig
import app.ad.view.model.AdResult
import app.events.click.ViewCreator

/** Fills the news list's ad slots: loads a slot's ad into its holder through the app's ad loader. */
class AdRenderManager private constructor() {

    /** Loads ad [adId] into [host]; the returned callback shows it again in another holder. */
    fun createCallback(
        adId: String,
        host: AdHost,
        owner: LifecycleOwner,
        creator: ViewCreator?,
        callback: Consumer<AdResult<AdConfig>>
    ): AdCallback? = AdLoader.instance.loadSized(adId, host, owner, creator, onResult = callback)

    companion object {
        // Made on the first getInstance call.
        private val shared by lazy { AdRenderManager() }

        @JvmStatic
        fun getInstance(): AdRenderManager = shared
    }
}
