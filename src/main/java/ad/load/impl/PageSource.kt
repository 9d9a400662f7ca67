/*
 * Contract for looking up ad pages by config or key. findPage may return a callback or null, and
 * the key checks and flag hook report Boolean results.
 */
package ad.load.impl

import app.ad.container.listener.AdCallback
import app.ad.container.listener.AdHost
import app.ad.view.model.AdResult
import app.ad.slot.AdConfig
import androidx.core.util.Consumer

interface PageSource {
    fun findPage(config: AdConfig, host: AdHost, callback: Consumer<AdResult<AdConfig>>): AdCallback?
    fun hasPage(key: String): Boolean
    fun containsPage(key: String, callback: Consumer<AdResult<AdConfig>>): Boolean
    fun onFlagChanged(value: Boolean): Boolean
}
