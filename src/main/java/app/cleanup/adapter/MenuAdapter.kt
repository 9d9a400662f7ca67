/*
 * Binds menu entries into cleanup_item_menu rows whose background, name, description and action
 * label depend on the entry. Clicks pass the view, the position and the entry to the adapter's
 * itemClickListener. Binding switches each row's clickability, so rows whose option is null or has
 * a zero cardTimestamp are made non-clickable.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.model.settings.TypedValue2 as MenuEntry
import app.ui.base3.BaseBindingAdapter
import app.permission.request.setDebouncedClickAction
import app.cleanup.res.databinding.MenuItemViews
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import com.aimandroidfnl.dmkctsbanana.R.drawable as DrawableIds
import app.shared.util.format.text.size.SizeFormatter as DurationUtil
import lib.strings.StringDecoder
import codec.text.StringCodec

class MenuAdapter : BaseBindingAdapter<MenuEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuViewHolder(
            inflater.inflate(
                LayoutIds.cleanup_item_menu, parent, false
            )
        )
    }

    inner class MenuViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.setDebouncedClickAction {
                // itemClickListener may be null, in which case the tap does nothing. The entry is
                // read from dataList at the tapped position.
                itemClickListener?.onItemClick(
                    it, layoutPosition, adapter.dataList()[layoutPosition] as MenuEntry
                )
            }
        }

        override fun bindData(item: Any) {
            item as MenuEntry
            with(binding as MenuItemViews) {
                // item.code is used directly as a drawable resource id, so it must name a valid
                // drawable.
                container.setBackgroundResource(item.code)
                val option = item.option
                // A null option and a cardTimestamp of 0 both take the else branch. Every view set
                // in one branch is reset in the other because holders are reused.
                if (option != null && option.cardTimestamp != 0L) {
                    nameView.text = StringBuilder().append(item.name)
                        .append(StringCodec.decode(byteArrayOf(), 229))
                        .append(DurationUtil.formatValue(option.cardTimestamp))
                        .append(DurationUtil.formatUnit(option.cardTimestamp))
                        .toString()
                    // This turns taps back on for a reused row that the else branch may have made
                    // non-clickable.
                    itemView.isClickable = true
                    actionView.text = StringDecoder.decode(byteArrayOf(), 226)
                    actionView.setBackgroundResource(DrawableIds.cleanup_shape_btn_sel)
                } else {
                    nameView.text = item.name
                    actionView.text = StringCodec.decode(byteArrayOf(), 105)
                    actionView.background = null
                    itemView.isClickable = false
                }
                descView.text = item.detail
            }
        }
    }
}
