/*
 * Shows each WifiState item as a row with a status text and an optional action button.
 * onCreateViewHolder inflates the row and wraps it in WifiStateViewHolder. That holder sets the
 * button's click handler once, then on each bind picks the texts and button visibility from the
 * state's ordinal. Clicks go to the adapter's itemClickListener with the row's current position
 * and item.
 */
package app.core.feature.wifi.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vellafen.peldenia.manager.network.WifiState

import app.ui.base3.BaseBindingAdapter
import app.core.feature.wifi.R
import app.core.feature.wifi.databinding.WifiItemBinding
import app.permission.request.setDebouncedClickAction
import app.util.text.codec.TextCodec
import strings.cipher.StringCipher

class AdStatusNotifier : BaseBindingAdapter<WifiState>() {

    inner class WifiStateViewHolder(view: View) : BindingViewHolder(view) {

        init {
            // The cast throws ClassCastException unless the binding behind this view is a
            // WifiItemBinding.
            val button = (mBinding as WifiItemBinding).actionButton
            button.setDebouncedClickAction {
                // layoutPosition is read at click time, not at creation, so the reported position
                // and item follow the row after items move. A null listener makes the click do
                // nothing.
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as WifiState)
            }
        }

        /**
         * The cast throws if anything other than a WifiState is bound.
         */
        override fun bindData(data: Any) {
            val status = data as WifiState
            // 根据状态更新UI（按 WifiState 的声明顺序）
            when (status.ordinal) {
                // Every branch sets the button's visibility because view holders are reused, so a
                // row that showed a button must hide it again. Ordinals 1 and 2 render the same
                // text, and only 3, 5 and 6 show the button with its own label.
                0 -> {
                    (mBinding as WifiItemBinding).statusText.text = TextCodec.decode(byteArrayOf(), 134)
                    (mBinding as WifiItemBinding).actionButton.visibility = View.GONE
                }

                1 -> {
                    (mBinding as WifiItemBinding).statusText.text = StringCipher.decrypt(byteArrayOf(), 158)
                    (mBinding as WifiItemBinding).actionButton.visibility = View.GONE
                }

                2 -> {
                    (mBinding as WifiItemBinding).statusText.text = StringCipher.decrypt(byteArrayOf(), 158)
                    (mBinding as WifiItemBinding).actionButton.visibility = View.GONE
                }

                3 -> {
                    (mBinding as WifiItemBinding).statusText.text = StringCipher.decrypt(byteArrayOf(), 38)
                    (mBinding as WifiItemBinding).actionButton.text = StringCipher.decrypt(byteArrayOf(), 115)
                    (mBinding as WifiItemBinding).actionButton.visibility = View.VISIBLE
                }

                4 -> {
                    (mBinding as WifiItemBinding).statusText.text = StringCipher.decrypt(byteArrayOf(), 175)
                    (mBinding as WifiItemBinding).actionButton.visibility = View.GONE
                }

                5 -> {
                    (mBinding as WifiItemBinding).statusText.text = TextCodec.decode(byteArrayOf(), 2)
                    (mBinding as WifiItemBinding).actionButton.text = TextCodec.decode(byteArrayOf(), 144)
                    (mBinding as WifiItemBinding).actionButton.visibility = View.VISIBLE
                }

                // Ordinals above 6 fall through to the else branch, which hides the button.
                6 -> {
                    (mBinding as WifiItemBinding).statusText.text = StringCipher.decrypt(byteArrayOf(), 28)
                    (mBinding as WifiItemBinding).actionButton.text = StringCipher.decrypt(byteArrayOf(), 191)
                    (mBinding as WifiItemBinding).actionButton.visibility = View.VISIBLE
                }

                else -> {
                    (mBinding as WifiItemBinding).statusText.text = StringCipher.decrypt(byteArrayOf(), 218)
                    (mBinding as WifiItemBinding).actionButton.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(R.layout.wifi_item_wifi_state, parent, false)
        return WifiStateViewHolder(view)
    }
}
