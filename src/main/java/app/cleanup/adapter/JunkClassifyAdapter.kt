/*
 * Shows SyncOptions items as junk-category rows with a check box, a label and a formatted size.
 * The holder's init wires the check box once, and onClick looks up the item by the row's current
 * position before passing it to the adapter's itemClickListener, so a click reports the item the
 * row shows at that moment. bindData only reflects item.enabled in the box drawable and never
 * toggles it.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.permission.request.setDebouncedClickListener
import app.model.settings.SyncOptions
import com.aimandroidfnl.dmkctsbanana.R.drawable as DrawableIds
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.cleanup.res.databinding.JunkItemViews
import app.ui.base3.BaseBindingAdapter
import app.ui.base2.BaseRecyclerAdapter.OnItemClickListener
import app.shared.util.format.text.size.SizeFormatter
import app.text.ByteCipher

/**
 * 类名: JunkClassifyAdapter
 *
 * 功能描述:
 * 垃圾分类适配器
 */
class JunkClassifyAdapter : BaseBindingAdapter<SyncOptions>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(LayoutIds.cleanup_item_junk_classify, group, false)
        return ClassifyViewHolder(inflate)
    }

    inner class ClassifyViewHolder(itemView: View) : BindingViewHolder(itemView), View.OnClickListener {

        init {
            // The cast requires the inflated layout to produce a JunkItemViews binding.
            val junkItemViews = this.binding as JunkItemViews
            val checkBox = junkItemViews.checkBox
            // Set once per holder rather than on every bind, because onClick resolves the item at
            // click time.
            checkBox.setDebouncedClickListener(this)
        }

        override fun bindData(data: Any) {
            val item = data as SyncOptions
            if (item.enabled) {
                (binding as JunkItemViews).checkBox.setBackgroundResource(DrawableIds.cleanup_box_round_sel)
            } else {
                (binding as JunkItemViews).checkBox.setBackgroundResource(DrawableIds.cleanup_box_round_nor)
            }
            val labelView = (binding as JunkItemViews).labelView
            labelView.text = item.label
            val sizeView = (binding as JunkItemViews).sizeView
            // The size text is a prefix from ByteCipher followed by the number and unit that
            // SizeFormatter derives from item.timeoutMillis.
            sizeView.text = StringBuilder().append(ByteCipher.decrypt(byteArrayOf(), 73))
                .append(SizeFormatter.formatNumber(item.timeoutMillis))
                .append(SizeFormatter.formatUnit(item.timeoutMillis)).toString()
        }

        override fun onClick(v: View) {
            // With no listener registered the click is ignored.
            val onItemClickListener: OnItemClickListener<SyncOptions>? = itemClickListener
            if (onItemClickListener != null) {
                // layoutPosition indexes adapter.items directly, so the list must match what is
                // currently laid out.
                val adapterPosition = layoutPosition
                val `object` = adapter.items[adapterPosition] as SyncOptions
                onItemClickListener.onItemClick(v, adapterPosition, `object`)
            }
        }
    }
}
