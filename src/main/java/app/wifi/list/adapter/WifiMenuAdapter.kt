/*
 * Shows a list of StatusInfo entries as rows in the Wi-Fi dialog menu, with each row's icon and
 * title chosen by the entry's type code. The adapter inflates the row layout, and the inner holder
 * passes clicks to the adapter's itemClickListener along with the clicked position and its item.
 * bindData sets a move animation on the icon and fills the title from EncodedStringLookup,
 * ByteStringDecoder or an inline byte unmasking.
 */
package app.wifi.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.ext.image.setCbMoveAnim
import app.model.state.StatusInfo
import app.permission.request.setDebouncedClickAction
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import app.ui.base3.BaseBindingAdapter
import app.wifi.R
import app.wifi.databinding.WifiItemDialogMenuBinding

class WifiMenuAdapter : BaseBindingAdapter<StatusInfo>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the inflater build layout params for it.
        val view = inflater.inflate(R.layout.wifi_item_dialog_menu, parent, false)
        return WifiMenuViewHolder(view)
    }

    /**
     * Inner so that it can reach the outer adapter's itemClickListener and data list.
     */
    inner class WifiMenuViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // layoutPosition is read when the click happens, so a recycled holder reports the row
            // it currently shows. If no itemClickListener is set, the click does nothing.
            view.setDebouncedClickAction { v ->
                itemClickListener?.onItemClick(
                    v,
                    layoutPosition,
                    this@WifiMenuAdapter.adapter.getDataList()[layoutPosition] as StatusInfo
                )
            }
        }

        override fun bindData(data: Any) {
            // Any other item type fails here with ClassCastException; otherwise the branches below
            // can use data as StatusInfo.
            data as StatusInfo
            // Menu entry type codes; unknown codes leave the row unchanged
            when (data.getType()) {
                9 -> {
                    // Each branch sets ivIcon first, then tvTitle, so the icon and title of one
                    // row always come from the same code.
                    setCbMoveAnim((mBinding as WifiItemDialogMenuBinding).ivIcon, R.drawable.wifi_icon_pop_signal_boost)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = EncodedStringLookup.decode(byteArrayOf(), 211)
                }

                12 -> {
                    setCbMoveAnim((mBinding as WifiItemDialogMenuBinding).ivIcon, R.drawable.wifi_icon_pop_speed_test)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = EncodedStringLookup.decode(byteArrayOf(), 175)
                }

                11 -> {
                    setCbMoveAnim((mBinding as WifiItemDialogMenuBinding).ivIcon, R.drawable.wifi_icon_pop_security)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = ByteStringDecoder.stringDecode(byteArrayOf(), 81)
                }

                4 -> {
                    setCbMoveAnim((mBinding as WifiItemDialogMenuBinding).ivIcon, R.drawable.wifi_icon_pop_speed_up)
                    val titleView = (mBinding as WifiItemDialogMenuBinding).tvTitle
                    // The label is unmasked in place: each byte is xor-ed with the one before it,
                    // the first byte with a fixed key
                    val bytes = byteArrayOf()
                    var index = 11
                    // Walking downward means each byte is combined with its neighbour before that
                    // neighbour changes, so it uses the neighbour's masked value.
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    // The first byte is handled last, after index 1 has already read its masked
                    // value.
                    bytes[0] = (110 xor bytes[0].toInt()).toByte()
                    titleView.text = String(bytes, Charsets.UTF_8)
                }

                1005 -> {
                    setCbMoveAnim((mBinding as WifiItemDialogMenuBinding).ivIcon, R.drawable.wifi_icon_pop_hotspot_info)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = EncodedStringLookup.decode(byteArrayOf(), 237)
                }

                1006 -> {
                    setCbMoveAnim((mBinding as WifiItemDialogMenuBinding).ivIcon, R.drawable.wifi_icon_pop_report_fishing)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = EncodedStringLookup.decode(byteArrayOf(), 78)
                }

                1008 -> {
                    setCbMoveAnim((mBinding as WifiItemDialogMenuBinding).ivIcon, R.drawable.wifi_icon_pop_password_connect)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = ByteStringDecoder.stringDecode(byteArrayOf(), 103)
                }

                1007 -> {
                    setCbMoveAnim((mBinding as WifiItemDialogMenuBinding).ivIcon, R.drawable.wifi_icon_pop_disconnect)
                    (mBinding as WifiItemDialogMenuBinding).tvTitle.text = EncodedStringLookup.decode(byteArrayOf(), 54)
                }
            }
        }
    }
}
