/*
 * Binds menu entries to the APK-style row layout. Each holder forwards debounced clicks with its
 * current item. For type 0 it hides the animation and shows a fixed drawable instead.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.mine.databinding.MineItemMenuApkBinding
import app.mine.menu.model.MenuDefaultItem
import app.permission.request.setDebouncedClickAction
import app.ui.base3.BaseBindingAdapter

class ApkItemDelegate : BaseBindingAdapter<MenuDefaultItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return ApkViewHolder(inflater.inflate(R.layout.mine_item_menu_apk, group, false))
    }

    inner class ApkViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // The item is looked up by layoutPosition at click time, so a recycled holder reports
            // the row it currently shows; with no listener set the click is dropped.
            view.setDebouncedClickAction { v ->
                itemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as MenuDefaultItem)
            }
        }

        override fun bindData(data: Any) {
            data as MenuDefaultItem
            val itemBinding = binding as MineItemMenuApkBinding
            itemBinding.bindItem(data)
            // Only type 0 changes visibility, so rows of other types keep whatever icon or
            // animation state the layout or an earlier bind left.
            if (data.type == 0) {
                itemBinding.lottie.isVisible = false
                itemBinding.icon.isVisible = true
                itemBinding.icon.setImageResource(R.drawable.mine_icon_god_of_wealth)
            }
        }
    }
}
