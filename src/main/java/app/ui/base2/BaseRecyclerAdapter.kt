/*
 * Adds nullable click and long-click listener slots to BaseItemAdapter. Nothing here calls them,
 * so subclasses invoke them with the view, position and item.
 */
package app.ui.base2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.base.BaseItemAdapter

abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> :
    BaseItemAdapter<T, VH>() {

    var itemClickListener: OnItemClickListener<T>? = null
    var itemLongClickListener: OnItemLongClickListener<T>? = null

    interface OnItemClickListener<in T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(view: View, position: Int, item: T): Boolean
    }
}
