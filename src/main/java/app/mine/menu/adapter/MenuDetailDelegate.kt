/*
 * Binds TypedString rows for a RecyclerView: onCreateViewHolder inflates mine_item_menu_detail,
 * and each MenuDetailViewHolder pushes the item into the MenuItemViews binding, then sizes the row
 * by its type. Type 1 rows are 60.dp tall and load data.value through Glide into
 * appendAndLogInfoInts, using the avatar drawable as both placeholder and error image, while every
 * other type gets 48.dp.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import app.mine.menu.R
import app.mine.menu.databinding.MenuItemViews
import app.ui.base3.BaseBindingAdapter
import app.mine.menu.model.TypedString
import lib.base.ext.dp
import com.bumptech.glide.RequestManager

class MenuDetailDelegate : BaseBindingAdapter<TypedString>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuDetailViewHolder(inflater.inflate(R.layout.mine_item_menu_detail, parent, false))
    }


    inner class MenuDetailViewHolder(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(data: Any) {
            // Casts in place so the following lines see data as TypedString; any other item type
            // throws ClassCastException here.
            data as TypedString
            (binding as MenuItemViews).setItem(data)
            (binding as MenuItemViews).appendIntThreeStrings.apply {
                // The existing params object is edited, and both branches set a height, so a
                // recycled holder never keeps the previous row's size.
                val layoutParam = layoutParams
                // Type 1 is the avatar row: taller, with a rounded picture
                if (data.type == 1) {
                    layoutParam.height = 60.dp
                    (Glide.with((binding as MenuItemViews).appendAndLogInfoInts) as RequestManager)
                            .load(data.value)
                            .placeholder(R.drawable.mine_icon_avatar)
                            .error(R.drawable.mine_icon_avatar)
                            .apply(
                                    RequestOptions()
                                            .transform(
                                                    RoundedCorners(60.dp)
                                            )
                            )
                            .into((binding as MenuItemViews).appendAndLogInfoInts)
                } else {
                    layoutParam.height = 48.dp
                }
            }
        }
    }

}
