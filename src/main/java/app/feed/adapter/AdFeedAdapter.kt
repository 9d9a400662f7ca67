/*
 * Binds ad-tagged PageModel items into a RecyclerView row through BaseItemAdapter.
 * onCreateViewHolder inflates the ad layout, and AdViewHolder looks up its four views once;
 * onBindViewHolder then fills them for each model. The holder's item field is state they share:
 * binding stores the model there, and the row's click listener reads it back to pass it to
 * OnItemClickListener.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.ad.ui.PageModel
import com.aimandroidfnl.dmkctsbanana.R.id as ViewIds
import app.list.binder.BaseItemAdapter

class AdFeedAdapter(private val clickListener: OnItemClickListener) : BaseItemAdapter() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        data: Any?
    ) {
        // Both casts throw if this adapter is handed another holder or model type, so only
        // matching items may be routed here.
        holder as AdViewHolder
        val item = data as PageModel
        // Binding stops early, leaving the row untouched, when the holder no longer has an adapter
        // position.
        val position = getPosition(holder).takeIf { it != RecyclerView.NO_POSITION } ?: return

        item.onBind(holder.itemView)
        holder.item = item

        // Bind data
        holder.titleView.text = item.footer
        // The source and date text come from string lookups, not from the model.
        holder.sourceView.text =
            strings.decoder.StringDecoder.EncodedStringLookup(
                byteArrayOf(),
                125
            )
        holder.dateView.text =
            strings.decoder.StringDecoder.EncodedStringLookup(
                byteArrayOf(),
                228
            )

        val binders = item.binders
        val imageView = holder.imageView
        // Visibility is reset on every bind because holders are recycled. Only the first binder
        // loads an image; with no binders, the view keeps whatever it last showed.
        imageView.visibility = View.VISIBLE

        // Load image
        if (binders.isNotEmpty()) {
            binders[0].bind(imageView)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val layoutId = LayoutIds.nf__item_new_feed_ad
        val itemView = inflater.inflate(layoutId, parent, false)
        return AdViewHolder(itemView)
    }

    inner class AdViewHolder(itemView: View) : BaseViewHolder2(itemView) {

        val titleView =
            itemView.findViewById<TextView>(ViewIds.title)

        val sourceView =
            itemView.findViewById<TextView>(ViewIds.from)

        val dateView =
            itemView.findViewById<TextView>(ViewIds.date)

        val imageView =
            itemView.findViewById<ImageView>(ViewIds.image1)

        init {
            // The item is read at click time, so a click reports the most recently bound model. A
            // holder whose item is not a PageModel ignores clicks.
            itemView.setOnClickListener {
                val model = item as? PageModel
                if (model != null) {
                    clickListener.onItemClick(model, it)
                }
            }
        }
    }
}
