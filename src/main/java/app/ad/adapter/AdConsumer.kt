/*
 * Receives ad load results, checks that each carries an AdConfig value, and forwards its status to
 * the adapter's binder.
 */
package app.ad.adapter

import com.vellafen.api.biz.ad.entity.ad.AdSource

import androidx.core.util.Consumer
import app.ad.view.model.AdResult
import app.ad.slot.AdConfig

internal class AdConsumer<T>(val adapter: NativeAdAdapter) : Consumer<AdResult<T>> {

    /**
     * A null result throws through the non-null assertion, and a value that is not an AdConfig
     * fails the cast before any status is forwarded.
     */
    override fun accept(it: AdResult<T>?) {
        val source: AdSource = (it!!.value as AdConfig).source
        adapter.binder.accept(it.status)
    }
}
