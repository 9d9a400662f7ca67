/*
 * Provides a list delegate whose rows are empty FrameLayouts that an ad renderer fills. Each
 * holder builds one host binder from its container. On bind, the CacheKey item either gets a new
 * callback from AdRenderManager, stored in item.config, or has its stored callback dispatched to
 * the current holder's binder, so one callback per item is reused when the item lands in another
 * holder.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import base.adapter.BaseItemAdapter
import app.news.core.component.ad.AdRenderManager
import app.ui.host.HostFactory
import app.ad.view.model.AdResult
import app.ad.slot.AdConfig
import androidx.core.util.Consumer
import app.news.feature.feed.R
import app.pair.CacheKey
import androidx.lifecycle.LifecycleOwner

class NewsContainerDelegate(
    val adManager: LifecycleOwner,
    val callback: Consumer<AdResult<AdConfig>>
) : BaseItemAdapter() {
    // 创建带绑定的ViewHolder

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val container = FrameLayout(parent.context).apply {
            this.id = R.id.news_container_layout
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return ContainerViewHolder(container)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as ContainerViewHolder
        // Both casts throw ClassCastException if this delegate is bound to a holder or item of
        // another type.
        item as CacheKey
        val resultCallback = item.config
        if (resultCallback == null) {
            item.config = AdRenderManager.getInstance().createCallback(
                item.key,
                holder.binder,
                adManager,
                item.manager, callback = callback
            )
        } else {
            resultCallback.dispatch(holder.binder, item.manager)
        }
    }


    class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container = view as FrameLayout
        /**
         * Built once per holder, so every bind through this holder reuses the same binder.
         */
        val binder = HostFactory.create(container)
    }
}
