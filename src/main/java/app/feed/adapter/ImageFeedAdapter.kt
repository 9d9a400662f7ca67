/*
 * Binds a page model to a single-image feed row: the view holder looks up the title, source, date
 * and image views once, binding fills them and gives the first binder the image view, and a row
 * click passes the holder's stored item to the listener. The model must be stored on the holder
 * during binding before a click can act on it.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.ad.ui.PageModel
import com.aimandroidfnl.dmkctsbanana.R.id as ViewIds
import app.kit.textsize.TextSizeScaler
import app.adapter.base.BaseItemAdapter as ItemViewBinder
import app.util.text.codec.bytes.ByteStringDecoder

class ImageFeedAdapter(private val listener: OnItemClickListener) :
    ItemViewBinder<PageModel, ImageFeedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.nf__item_new_feed_image, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, data: PageModel) {
        val position = holder.bindingAdapterPosition
        // Skips holders that no longer have an adapter position, leaving the row as it was.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        data.onBind(holder.itemView)

        // The click handler in ViewHolder reads this field, so it has to be refreshed on every
        // bind or clicks would report a stale model.
        holder.item = data

        holder.titleView.text = data.footer
        holder.sourceView.text = data.label
        holder.dateView.text = ByteStringDecoder.decode(byteArrayOf(), 198)

        val ad = data.binders
        val view = holder.imageView
        view.isVisible = true
        // With an empty binders list the image view is still made visible but nothing is bound
        // into it and the tracker is not attached.
        if (ad.isNotEmpty()) {
            ad[0].bind(view)
            holder.tracker.attach(holder.itemView)
        }
    }

    inner class ViewHolder(view: View) : BaseViewHolder2(view) {
        val titleView = view.findViewById<TextView>(ViewIds.title)
        val sourceView = view.findViewById<TextView>(ViewIds.from)
        val dateView = view.findViewById<TextView>(ViewIds.date)
        val imageView = view.findViewById<ImageView>(ViewIds.image1)
        val tracker = TextSizeScaler()

        init {
            view.setOnClickListener {
                // Clicks that come before the first bind, or while the item is not a PageModel,
                // are ignored.
                val data = item as? PageModel
                if (data != null) {
                    listener.onItemClick(data, view)
                }
            }
        }
    }
}
