/*
 * Inflates wifi_item_detail rows and binds a TypedItem to each through the base adapter's
 * generated binding. Before binding, it stores the row's adapter position in the item's
 * specificRow.
 */
package app.wifi.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseBindingAdapter
import app.wifi.R
import app.wifi.databinding.DetailBinding
import app.model.state.TypedItem

/**
 * WiFi列表 详情 适配器
 */
class DetailAdapter : BaseBindingAdapter<TypedItem>() {

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(
            R.layout.wifi_item_detail,
            parent,
            false
        )
        return DetailViewHolder(view)
    }

    /**
     * 详情  ViewHolder
     */
    inner class DetailViewHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(item: Any) {
            item as TypedItem
            // 数据 & 视图绑定
            (binding as DetailBinding).run {
                // 记录当前位置
                item.specificRow = adapterPosition
                // Runs after specificRow is assigned, so the binding already sees this row's
                // current position rather than the one from an earlier bind.
                bindItem(item)
            }
        }
    }

}
