/*
 * Looks up the home page's views once, when bind wraps an inflated root, and keeps them in fields
 * that Java reads directly through @JvmField. The included title bar gets its own nested binding,
 * made from the view under the home_toolbar id.
 */
package app.core.wifi.home.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.main.module.wifi.databinding.WifiIncludeToolbarBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_fragment_home: the Wi-Fi home page (title bar, header, function grid, footer). */
class HomeBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * The nested binding is built over the include's root, so its views are searched only inside
     * that include.
     */
    @JvmField
    val includeToolbar: WifiIncludeToolbarBinding = WifiIncludeToolbarBinding.bind(root.findViewById(R.id.home_toolbar))

    @JvmField
    val actionLayout: TextView = root.findViewById(R.id.home_action)

    @JvmField
    val headerContainer: FrameLayout = root.findViewById(R.id.home_header_container)

    @JvmField
    val toolsRecycler: RecyclerView = root.findViewById(R.id.home_tools_list)

    @JvmField
    val menuTitle: TextView = root.findViewById(R.id.home_menu_title)

    @JvmField
    val menuRecycler: RecyclerView = root.findViewById(R.id.home_menu_list)

    @JvmField
    val countRecycler: RecyclerView = root.findViewById(R.id.home_count_list)

    companion object {
        @JvmStatic
        fun bind(view: View): HomeBinding = HomeBinding(view)
    }
}
