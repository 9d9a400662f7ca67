/*
 * Renders a standard feed PageModel as a row with a title, source, date and one image, using the
 * same create-then-bind flow as AdFeedAdapter. The view holder sizes the image from the screen
 * width once, when it is created. Binding fills the text from the model's footer, label and
 * content fields. The click listener reads the holder's item, which binding sets, so a click
 * reports the latest bound model.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lib.common.base.util.screen.ScreenInfo
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.ad.ui.PageModel
import com.aimandroidfnl.dmkctsbanana.R.id as ViewIds
import app.kit.textsize.TextSizeScaler
import app.list.binder.BaseItemAdapter
import kotlin.math.roundToInt

class FeedAdapter(private val clickListener: OnItemClickListener) : BaseItemAdapter() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        data: Any?
    ) {
        holder as FeedViewHolder
        val item = data as PageModel
        // Rows whose holder has lost its adapter position are skipped without binding.
        val position = getPosition(holder).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val bean = item
        bean.onBind(holder.itemView)
        holder.item = bean

        // bind view data start
        holder.titleView.text = item.footer
        holder.sourceView.text = item.label
        holder.dateView.text = item.content
        val binders = item.binders
        val imageView = holder.imageView
        imageView.visibility = View.VISIBLE
        if (binders.isNotEmpty()) {
            binders.get(0).bind(imageView)
            // The text-size tracker is attached only when an image binder exists, so rows without
            // binders are never attached.
            holder.tracker.attach(holder.itemView)
        }
        // bind view data end
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val layoutId = LayoutIds.nf__item_new_feed_1
        val itemView = inflater.inflate(layoutId, parent, false)
        return FeedViewHolder(itemView)
    }

    inner class FeedViewHolder(itemView: View) : BaseViewHolder2(itemView) {
        val titleView = itemView.findViewById<TextView>(ViewIds.title)
        val sourceView = itemView.findViewById<TextView>(ViewIds.from)
        val dateView = itemView.findViewById<TextView>(ViewIds.date)
        val imageView = itemView.findViewById<ImageView>(ViewIds.image1)

        val tracker = TextSizeScaler()

        init {
            itemView.setOnClickListener {
                val item = item as? PageModel ?: return@setOnClickListener
                clickListener.onItemClick(item, it)
            }

            // Image takes 133/360 of the screen width, height is 0.56 of its width
            imageView.layoutParams?.let {
                // Multiplying before dividing keeps integer precision. A 1080-pixel screen gives
                // 1080*133/360 = 399 wide and round(399*0.56) = 223 high. Nothing is resized if
                // the view has no layout params.
                it.width = ScreenInfo.width * 133 / 360
                it.height = (it.width * 0.56F).roundToInt()
                imageView.layoutParams = it
            }
        }
    }
}
