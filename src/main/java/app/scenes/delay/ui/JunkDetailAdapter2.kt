/*
 * Shows junk detail rows. Each FilterOption is bound into a JunkDetailViews row, and its owner
 * supplies the icon, the title, an optional note and a formatted duration. A tap on the expand
 * icon is passed, debounced, to the adapter's item click listener along with the row's position
 * and item.
 */
package app.scenes.delay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shared.util.format.text.size.SizeFormatter
import app.junk.R
import app.junk.databinding.JunkDetailViews
import app.parcel.model.FilterOption
import app.permission.request.setDebouncedClickListener
import app.ui.base3.BaseBindingAdapter

class JunkDetailAdapter2 : BaseBindingAdapter<FilterOption>() {

    /**
     * The holder registers itself as the expand icon's click handler once, when it is built, so a
     * recycled holder keeps that one listener while bindData swaps the item.
     */
    inner class JunkDetailHolder(view: View) : BindingViewHolder(view), View.OnClickListener {
        init {
            (binding as JunkDetailViews).expandIcon.setDebouncedClickListener(this)
        }

        override fun bindData(data: Any) {
            val item = data as FilterOption
            (binding as JunkDetailViews).bind(item)
            (binding as JunkDetailViews).iconImage.setImageDrawable(item.owner.minor)
            (binding as JunkDetailViews).titleText.setText(item.owner.kind)
            // A null config, a null value or empty text all give a length of 0 and hide the note.
            // Both branches set visibility, so a reused row that showed a note is hidden again.
            val content = item.owner.config?.value
            // The note row is only shown when there is text for it
            if ((content?.length ?: 0) > 0) {
                (binding as JunkDetailViews).noteText.visibility = View.VISIBLE
                (binding as JunkDetailViews).noteText.setText(content)
            } else {
                (binding as JunkDetailViews).noteText.visibility = View.GONE
            }
            (binding as JunkDetailViews).sizeText.setText(SizeFormatter.DurationUtil.format(item.owner.duration))
        }

        /**
         * The item is looked up by layoutPosition when the click happens, not kept from binding.
         * If no listener is set, the click is ignored.
         */
        override fun onClick(v: View) {
            itemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as FilterOption)
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.cleanup_item_junk_detail_child, parent, false)
        return JunkDetailHolder(view)
    }
}
