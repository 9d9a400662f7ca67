/*
 * Shows a list of StringPair items, imported as TextPair. Only each pair's second value is written
 * into the row's text view; the first value is not displayed.
 */
package app.scenes.delay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scenes.junk.R
import app.junk.databinding.WifiDeviceViewHolder
import app.ui.transition.StringPair as TextPair
import app.ui.base3.BaseBindingAdapter

class WifiDeviceAdapter : BaseBindingAdapter<TextPair>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.scenes_item_wifi_device_detail, parent, false)
        return WifiDeviceHolder(itemView)
    }

    inner class WifiDeviceHolder(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(pair: Any) {
            // The cast throws ClassCastException if an item is not a TextPair.
            pair as TextPair
            (binding as WifiDeviceViewHolder).textView.text = pair.second
        }

    }

}
