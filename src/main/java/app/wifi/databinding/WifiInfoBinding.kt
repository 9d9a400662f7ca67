/*
 * Holds the four views of a nearby network's row, found once when the binding is made. Callers
 * make it with inflate or bind, then fill it with bindItem for each ScanResultInfo, reusing it
 * across items.
 */
package app.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cache.scene.network.ScanResultInfo
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_item_wifi_info: a nearby network's row (name, connected / saved, signal). */
class WifiInfoBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val ivSignal: ImageView = root.findViewById(R.id.wifi_info_signal)

    @JvmField
    val ivLock: ImageView = root.findViewById(R.id.wifi_info_lock)

    @JvmField
    val tvName: TextView = root.findViewById(R.id.wifi_info_name)

    @JvmField
    val tvState: TextView = root.findViewById(R.id.wifi_info_state)

    fun bindItem(item: ScanResultInfo) {
        tvName.text = item.ssid
        // Connected outranks saved, so an item with both isConnected and hasConfig shows the
        // connected string. An item with neither clears the text, so a reused row keeps no old
        // state. bindItem leaves ivSignal and ivLock untouched.
        when {
            item.isConnected -> tvState.setText(R.string.w2_wifi_connected)
            item.hasConfig -> tvState.setText(R.string.w2_wifi_saved)
            else -> tvState.text = ""
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WifiInfoBinding {
            val root = inflater.inflate(R.layout.wifi_item_wifi_info, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): WifiInfoBinding = WifiInfoBinding(view)
    }
}
