/*
 * Renders PageEntity rows in a RecyclerView, each with a checkbox that shows whether the item is
 * in the shared selection held by ItemListHolder, a Glide-loaded preview, an optional day count
 * and a badge. onCreateViewHolder inflates the row and wraps it in CheckableViewHolder, which sets
 * up two debounced click targets. A click on the whole row goes to the base adapter's
 * itemClickListener, and a click on the inner row layout goes to this adapter's clickListener.
 * bindData reads the selection only at bind time, so a checkbox changes only when its row is
 * rebound.
 */
package app.cleanup.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseBindingAdapter
import app.permission.request.setDebouncedClickAction
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import com.aimandroidfnl.dmkctsbanana.R.drawable as SelectionBinding
import app.cleanup.ui.databinding.CheckableItemBinding
import app.db.entity2.PageEntity
import app.gallery.cleanup.ItemListHolder
import app.gallery.util.DateUtil
import com.bumptech.glide.Glide
import lib.strings.StringDecoder

class CheckableItemAdapter() : BaseBindingAdapter<PageEntity>() {
    /**
     * Receives clicks on the inner row layout only, apart from the base itemClickListener. Those
     * clicks are dropped while it is null.
     */
    @JvmField
    var clickListener: OnItemClickListener<PageEntity>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(LayoutIds.cleanupx_item_recycled, parent, false)
        return CheckableViewHolder(itemView)
    }

    inner class CheckableViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            // layoutPosition is read when the click fires, not when the holder is built, so the
            // item looked up matches the row's current place in adapter.items.
            itemView.setDebouncedClickAction { view ->
                itemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as PageEntity)
            }
            (binding as CheckableItemBinding).rowLayout.setDebouncedClickAction { view ->
                clickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as PageEntity)
            }
        }

        override fun bindData(any: Any) {
            val data = any as PageEntity
            // The checkbox shows whether the item is in the current selection
            val list = ItemListHolder.instance.itemsLiveData.value
            // If the LiveData has no value yet, the row counts as unchecked.
            val checked = list != null && list.contains(data)
            if (checked) {
                (binding as CheckableItemBinding).checkbox.setBackgroundResource(SelectionBinding.cleanupx_checkbox_selected)
            } else {
                (binding as CheckableItemBinding).checkbox.setBackgroundResource(SelectionBinding.cleanupx_checkbox_unselected)
            }
            // When expiry is null, sizeText keeps whatever a previous bind left on this recycled
            // view.
            data.expiry?.let { expiry ->
                (binding as CheckableItemBinding).sizeText.text = StringBuilder("")
                    .append(DateUtil.daysSince(data.expiry))
                    .append(StringDecoder.decode(byteArrayOf(), 244))
                    .toString()
            }
            // Loading into the same view replaces the earlier request when a recycled row is
            // rebound.
            Glide.with((binding as CheckableItemBinding).preview)
                .asBitmap()
                .load(data.path)
                .into((binding as CheckableItemBinding).preview)

            // Both branches set visibility, so a recycled row never keeps the previous item's
            // badge.
            if (data.path == StringDecoder.decode(byteArrayOf(), 68)) {
                (binding as CheckableItemBinding).badge.setVisibility(View.VISIBLE)
            } else {
                (binding as CheckableItemBinding).badge.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Gets the clicked view, the adapter position at click time and the item at that position.
     */
    interface OnItemClickListener<T> {
        fun onItemClick(view: View?, position: Int, data: T)
    }
}
