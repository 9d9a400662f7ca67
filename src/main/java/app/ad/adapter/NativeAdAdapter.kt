/*
 * Shows native ads as list items. Each item view is inflated from a layout and wrapped in a view
 * host, and an ad loader fills that host. The first bind of a TaggedValue starts a sized load and
 * stores the returned callback on the item. Later binds of the same item reuse that callback to
 * dispatch into the new holder instead of loading again. Load results pass through AdConsumer to
 * the status binder given at construction.
 */
package app.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.vellafen.api.biz.ad.entity.ad.AdStatus

import app.ad.R
import androidx.lifecycle.LifecycleOwner
import androidx.core.util.Consumer
import common.ad.render.AdRequest
import ad.load.impl.AdLoader
import app.model.pair.TaggedValue
import app.ui.host.HostFactory
import app.ui.host.ViewGroupHost
import base.adapter.BaseItemAdapter

internal class NativeAdAdapter(
    val adContainer: LifecycleOwner,
    val binder: Consumer<AdStatus>
) : BaseItemAdapter() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        // The view is not attached to the parent here, because RecyclerView attaches item views
        // itself.
        val inflate = inflater.inflate(R.layout.ad_item_native_ad, group, false)
        return AdViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as AdViewHolder
        item as TaggedValue

        // The item caches its callback, so a recycled holder is refilled from the existing load
        // rather than a new one.
        var adCallback = item.holder
        if (adCallback == null) {
            // A missing payload falls back to a default AdRequest.
            adCallback = AdLoader.instance.loadSized(item.tag, holder.binder, adContainer, item.payload ?: AdRequest(), onResult = AdConsumer(this))
            item.holder = adCallback
        } else {
            adCallback.dispatch(holder.binder, item.payload ?: AdRequest())
        }
    }

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adContainer = itemView.findViewById<FrameLayout>(R.id.item_ad_layout)
        /**
         * The host wraps the FrameLayout that the ad content is rendered into.
         */
        val binder: ViewGroupHost = HostFactory.create(adContainer)
    }

    companion object {
        init {
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 185)
        }
    }
}
