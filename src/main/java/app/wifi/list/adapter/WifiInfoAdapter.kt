/*
 * Shows scan results as wifi_item_wifi_info rows, binding each ScanResultInfo and picking a signal
 * icon from its strength and security type. Each holder sets up two debounced click targets in its
 * constructor, the whole row and the lock icon. Both report to the same itemClickListener, and the
 * row's item is looked up in adapterItems when the click happens.
 */
package app.wifi.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.scene.network.ScanResultInfo
import app.permission.request.setDebouncedClickAction
import app.ui.base3.BaseBindingAdapter
import app.wifi.R
import app.wifi.databinding.WifiInfoBinding

/**
 * WiFi列表 适配器
 */
class WifiInfoAdapter : BaseBindingAdapter<ScanResultInfo>() {

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(
            R.layout.wifi_item_wifi_info,
            parent,
            false
        )
        return WifiInfoViewHolder(view)
    }

    /**
     * WiFi信息  ViewHolder  根据不同的阈值对应不同的Wi-Fi图标
     */
    inner class WifiInfoViewHolder(view: View) : BindingViewHolder(view) {

        /**
         * Listeners are attached once per holder, not on each bind, so they read layoutPosition at
         * click time instead of capturing one item.
         */
        init {
            // 整项点击
            view.setDebouncedClickAction {
                itemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapterItems[layoutPosition] as ScanResultInfo
                )
            }
            // 锁点击
            (binding as WifiInfoBinding).ivLock.setDebouncedClickAction {
                // Same call as the row click; the listener can tell the two apart only by the view
                // passed as its first argument.
                itemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapterItems[layoutPosition] as ScanResultInfo
                )
            }
        }

        override fun bindData(item: Any) {
            item as ScanResultInfo
            // 数据 & 视图绑定
            (binding as WifiInfoBinding).run {
                bindItem(item)
                //根据信号强度切换图标
                val level = item.signalStrength
                // Any securityType other than 1 selects the lock icon set; 1 selects the unlock
                // set.
                val showLock = item.securityType != 1
                ivSignal.setImageResource(
                    if (showLock) {
                        // The icon suffix runs opposite to level: level 1 maps to _4 and level 4
                        // maps to _1. For example, level 2 with securityType 3 shows
                        // wifi_icon_signal_lock_3. A level of 0, a negative level or one above 4
                        // falls through to _0.
                        when (level) {
                            1 -> R.mipmap.wifi_icon_signal_lock_4
                            2 -> R.mipmap.wifi_icon_signal_lock_3
                            3 -> R.mipmap.wifi_icon_signal_lock_2
                            4 -> R.mipmap.wifi_icon_signal_lock_1
                            else -> R.mipmap.wifi_icon_signal_lock_0
                        }
                    } else {
                        when (level) {
                            1 -> R.mipmap.wifi_icon_signal_unlock_4
                            2 -> R.mipmap.wifi_icon_signal_unlock_3
                            3 -> R.mipmap.wifi_icon_signal_unlock_2
                            4 -> R.mipmap.wifi_icon_signal_unlock_1
                            else -> R.mipmap.wifi_icon_signal_unlock_0
                        }
                    }
                )
            }

        }
    }

}
