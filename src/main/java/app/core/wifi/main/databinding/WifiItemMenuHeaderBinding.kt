/*
 * Holds the icon, title and description views of one header quick-function item, looked up once
 * when bind wraps the item's root view.
 */
package app.core.wifi.main.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_item_menu_header: a quick function of the home page's header. */
class WifiItemMenuHeaderBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val ivIcon: ImageView = root.findViewById(R.id.menu_header_icon)

    @JvmField
    val tvTitle: TextView = root.findViewById(R.id.menu_header_title)

    @JvmField
    val tvDesc: TextView = root.findViewById(R.id.menu_header_desc)

    companion object {
        // Every call builds a new binding and repeats the lookups; nothing is cached on the view.
        @JvmStatic
        fun bind(view: View): WifiItemMenuHeaderBinding = WifiItemMenuHeaderBinding(view)
    }
}
