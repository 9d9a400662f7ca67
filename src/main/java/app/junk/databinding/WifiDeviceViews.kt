/*
 * Wraps one found device's row and finds its name text by id; bind makes a new binding from the
 * row's root on each call.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_item_wifi_device: one device found on the network. */
class WifiDeviceViews private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val nameText: TextView = root.findViewById(R.id.wifi_device_name)

    companion object {
        @JvmStatic
        fun bind(view: View): WifiDeviceViews = WifiDeviceViews(view)
    }
}
