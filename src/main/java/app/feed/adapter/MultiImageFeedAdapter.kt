/*
 * Binds PageModel items into a row with a title, two text lines and up to three images.
 * onCreateViewHolder inflates the row and builds a ViewHolder, whose init routes clicks to the
 * adapter's listener and sets the image row height. onBindViewHolder then fills texts and images,
 * attaches the exposure tracker and stores the item on the holder for the click handler to read.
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
import app.lib.common.base.util.screen.ScreenInfo
import kotlin.math.roundToInt

class MultiImageFeedAdapter(val listener: OnItemClickListener) : BaseItemAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(LayoutIds.nf__item_new_feed_3, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as ViewHolder
        item as PageModel
        // When getPosition gives -1, binding stops before any view or the stored item is changed.
        val position = getPosition(holder)
        if (position == -1) {
            return
        }
        item.onBind(holder.itemView)
        // The click listener set in the holder's init reads this field, so it must be set on every
        // bind.
        holder.item = item

        // The mapping goes by the code, not the view names: footer to title, label to from,
        // content to date.
        holder.title.text = item.footer
        holder.from.text = item.label
        holder.date.text = item.content

        val binders = item.binders
        // Each slot shows the binder at its index. Slots past the last binder become INVISIBLE and
        // keep their space. With two binders, image3 is hidden; binders past the third are never
        // shown.
        holder.images.forEachIndexed { index, imageView ->
            if (index > binders.lastIndex) {
                imageView.visibility = View.INVISIBLE
            } else {
                imageView.visibility = View.VISIBLE
                binders[index].bind(imageView)
            }
        }
        // Attached on every bind that passes the position check, whatever the binder count.
        holder.exposureTracker.attach(holder.itemView)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder2(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.title)
        val from: TextView = itemView.findViewById(ViewIds.from)
        val date: TextView = itemView.findViewById(ViewIds.date)
        val images: Array<ImageView> = arrayOf(
            itemView.findViewById(ViewIds.image1),
            itemView.findViewById(ViewIds.image2),
            itemView.findViewById(ViewIds.image3)
        )
        val exposureTracker = TextSizeScaler()

        init {
            itemView.setOnClickListener {
                // Clicks before any bind, or with a non-PageModel item, are ignored.
                val item = item as? PageModel ?: return@setOnClickListener
                listener.onItemClick(item, it)
            }
            // image1's parent is taken as the row container, and its height is set once per
            // holder.
            val container = images[0].parent as ViewGroup
            val layoutParams = container.layoutParams
            if (layoutParams != null) {
                val display = itemView.context.resources.displayMetrics
                val density = display.density
                // Row height: a third of the screen width minus spacing, at a 1.4 width/height ratio
                val width = ScreenInfo.width() - (12 * density * 2).toInt() - density * 4 * 2
                // Example at density 2 and screen width 1080: 1080 - 48 - 16 = 1016, 1016 / 3
                // rounds to 339, 339 / 1.4 rounds to 242 px.
                layoutParams.height = ((width / 3f).roundToInt() / 1.4f).roundToInt()
                container.layoutParams = layoutParams
            }
        }
    }
}
