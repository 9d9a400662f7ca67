/*
 * Binds menu items into rows that show either a static drawable or a Lottie animation, chosen by
 * the item's type. Each holder attaches a debounced click that reports the item at its current
 * position. bindData sends types 0 and 2 to showLottie and types 1, 3, 4 and 5 to showIcon; any
 * other type leaves the row as it was last bound.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.mine.databinding.MineItemMenuBinding
import app.mine.menu.model.MenuItem
import app.permission.request.setDebouncedClickAction
import app.ui.base3.BaseBindingAdapter
import app.util.text.codec.bytes.ByteStringDecoder
import lib.strings.StringDecoder

class MenuItemDelegate : BaseBindingAdapter<MenuItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return MenuItemViewHolder(inflater.inflate(R.layout.mine_item_menu, group, false))
    }

    inner class MenuItemViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // layoutPosition is read when the click happens, so a recycled holder passes the item
            // it now displays, not the one it was created for.
            view.setDebouncedClickAction { v ->
                itemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as MenuItem)
            }
        }

        override fun bindData(data: Any) {
            data as MenuItem
            (binding as MineItemMenuBinding).bindItem(data)
            when (data.type) {
                0 -> {
                    // Both strings are decoded on every bind; the first is the animation file and
                    // the second the image assets folder, in showLottie's parameter order.
                    showLottie(
                        ByteStringDecoder.decode(byteArrayOf(), 195),
                        StringDecoder.decode(byteArrayOf(), 153)
                    )
                }

                1 -> {
                    showIcon(R.drawable.mine_icon_lottery_card)
                }

                2 -> {
                    showLottie(
                        StringDecoder.decode(byteArrayOf(), 214),
                        ByteStringDecoder.decode(byteArrayOf(), 23)
                    )
                }

                3 -> {
                    showIcon(R.drawable.mine_icon_phrase)
                }

                4 -> {
                    showIcon(R.drawable.mine_icon_setting)
                }

                5 -> {
                    showIcon(R.drawable.mine_icon_about)

                }
            }
        }

        /**
         * Hides the animation before showing the icon, so only one of the two views is visible in
         * a recycled row.
         */
        fun showIcon(@DrawableRes res: Int) {
            val itemBinding = binding as MineItemMenuBinding
            itemBinding.lottie.isVisible = false
            itemBinding.icon.isVisible = true
            itemBinding.icon.setImageResource(res)
        }

        fun showLottie(fileName: String, folder: String) {
            val itemBinding = binding as MineItemMenuBinding
            itemBinding.icon.isVisible = false
            itemBinding.lottie.isVisible = true
            // The assets folder is set before setAnimation, so the animation's image assets are
            // looked up in that folder when it loads.
            itemBinding.lottie.imageAssetsFolder = folder
            itemBinding.lottie.setAnimation(fileName)
        }
    }
}
