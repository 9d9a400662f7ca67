/*
 * Wraps a Wi-Fi state row, either inflated here or given, and keeps its text and button as fields
 * looked up once by id.
 */
package app.core.feature.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_item_wifi_state: the Wi-Fi state row of the nearby list. */
class WifiItemBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val statusText: TextView = root.findViewById(R.id.wifi_state_text)

    @JvmField
    val actionButton: Button = root.findViewById(R.id.wifi_state_action)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WifiItemBinding {
            // The row is inflated unattached, so the parent only lends layout params. The row is
            // added on the next line only when asked.
            val root = inflater.inflate(R.layout.wifi_item_wifi_state, parent, false)
            if (attachToParent) parent?.addView(root)
            // inflate and bind both build through the constructor, so the views are found the same
            // way either way.
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): WifiItemBinding = WifiItemBinding(view)
    }
}
