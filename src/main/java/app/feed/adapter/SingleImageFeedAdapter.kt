/*
 * Binds PageModel items into a row with a title, two text lines and one image. onCreateViewHolder
 * inflates the row and builds a ViewHolder whose init routes clicks to the adapter's listener.
 * onBindViewHolder fills the texts, binds the first image binder, attaches the exposure tracker
 * and stores the item on the holder for clicks.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.adapter.BaseItemAdapter
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.ad.ui.PageModel
import com.aimandroidfnl.dmkctsbanana.R.id as ViewIds
import app.kit.textsize.TextSizeScaler

class SingleImageFeedAdapter(val listener: OnItemClickListener) : BaseItemAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(LayoutIds.nf__item_new_feed_video, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as ViewHolder
        item as PageModel
        val position = getPosition(holder)
        // A position of -1 skips the whole bind, leaving the holder's views and stored item as
        // they were.
        if (position == -1) {
            return
        }
        item.onBind(holder.itemView)
        // Read by the click listener in init, which passes this model to listener.
        holder.item = item

        holder.title.text = item.footer
        holder.from.text = item.label
        holder.date.text = item.content

        val binders = item.binders
        val imageView = holder.image
        // The image is made visible even when there are no binders. Only the first binder is used,
        // and with an empty list neither the image binding nor the tracker attach runs.
        imageView.visibility = View.VISIBLE
        if (binders.isNotEmpty()) {
            binders[0].bind(imageView)
            holder.exposureTracker.attach(holder.itemView)
        }
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder2(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.title)
        val from: TextView = itemView.findViewById(ViewIds.from)
        val date: TextView = itemView.findViewById(ViewIds.date)
        val image: ImageView = itemView.findViewById(ViewIds.image1)
        val exposureTracker = TextSizeScaler()

        init {
            itemView.setOnClickListener {
                // Clicks before any bind, or with a non-PageModel item, do nothing.
                val item = item as? PageModel ?: return@setOnClickListener
                listener.onItemClick(item, it)
            }
        }
    }
}
