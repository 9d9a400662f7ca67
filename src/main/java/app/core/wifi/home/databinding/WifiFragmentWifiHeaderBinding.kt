/*
 * Wraps the inflated header layout and looks up its state icon, its name and tip texts, the Check
 * text and the quick-function list once, at bind time, keeping them in Java-visible fields.
 */
package app.core.wifi.home.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_fragment_wifi_header: the home page's connection state, its Check button and quick functions. */
class WifiFragmentWifiHeaderBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * The cast needs the header's root to be a ViewGroup; any other root view makes bind throw
     * ClassCastException.
     */
    @JvmField
    val container: ViewGroup = root as ViewGroup

    @JvmField
    val bg: View = root.findViewById(R.id.header_bg)

    @JvmField
    val ivWifiState: ImageView = root.findViewById(R.id.header_wifi_state)

    @JvmField
    val tvWifiName: TextView = root.findViewById(R.id.header_wifi_name)

    @JvmField
    val tvWifiTip: TextView = root.findViewById(R.id.header_wifi_tip)

    @JvmField
    val tvCheck: TextView = root.findViewById(R.id.header_check)

    @JvmField
    val rvMenu: RecyclerView = root.findViewById(R.id.header_menu_list)

    companion object {
        @JvmStatic
        fun bind(view: View): WifiFragmentWifiHeaderBinding = WifiFragmentWifiHeaderBinding(view)
    }
}
