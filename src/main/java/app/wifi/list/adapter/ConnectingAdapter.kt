/*
 * Inflates wifi_item_connecting rows and binds an ItemDescriptor to each through the base
 * adapter's generated binding. After binding, it stores the row's adapter position in the item's
 * flags field.
 */
package app.wifi.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseBindingAdapter
import app.wifi.R
import app.wifi.databinding.ConnectingBinding
import app.model.state.ItemDescriptor

/**
 * WiFi列表 连接中 适配器
 */
class ConnectingAdapter : BaseBindingAdapter<ItemDescriptor>() {

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(
            R.layout.wifi_item_connecting,
            parent,
            false
        )
        return ConnectingViewHolder(view)
    }

    /**
     * 连接中  ViewHolder
     */
    inner class ConnectingViewHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(item: Any) {
            item as ItemDescriptor
            // 数据 & 视图绑定
            (binding as ConnectingBinding).run {
                bindItem(item)
                // Set after bindItem, so the binding sees the previous flags value;
                // adapterPosition can be -1 (RecyclerView.NO_POSITION).
                item.flags = adapterPosition
            }
        }
    }

}
