/*
 * Lists Wi-Fi devices as StringPair items, imported here as TextPair, and fills the name text of
 * each scenes_item_wifi_device row.
 */
package app.scenes.delay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.junk.R
import app.junk.databinding.WifiDeviceViews
import app.ui.transition.StringPair as TextPair
import app.ui.base3.BaseBindingAdapter

class WifiDeviceAdapter2 : BaseBindingAdapter<TextPair>() {

    inner class WifiDeviceHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(data: Any) {
            // Only the pair's second string is shown. This holder never reads the first string.
            val item = data as TextPair
            (binding as WifiDeviceViews).nameText.setText(item.second)
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.scenes_item_wifi_device, parent, false)
        return WifiDeviceHolder(view)
    }
}
