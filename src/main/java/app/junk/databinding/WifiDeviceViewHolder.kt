/*
 * Wraps one device detail row and finds its single text view by id. It is a ViewDataBinding, not a
 * RecyclerView.ViewHolder, and bind makes a new one on every call.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_item_wifi_device_detail: one device of the device list. */
class WifiDeviceViewHolder private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val textView: TextView = root.findViewById(R.id.wifi_device_detail_text)

    companion object {
        @JvmStatic
        fun bind(view: View): WifiDeviceViewHolder = WifiDeviceViewHolder(view)
    }
}
