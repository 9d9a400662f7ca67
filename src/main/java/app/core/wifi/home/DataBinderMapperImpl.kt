/*
 * Maps layout ids to their binding classes for the data-binding runtime, and maps layout tags back
 * to their ids. Layouts not listed give null or 0, which the runtime reads as no match in this
 * mapper. A layout added to one when must also be added to the other, or binding by tag and
 * binding by id disagree.
 */
package app.core.wifi.home

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.wifi.home.databinding.HomeBinding
import app.core.wifi.home.databinding.WifiFragmentWifiHeaderBinding
import app.core.wifi.main.databinding.WifiItemMenuHeaderBinding
import app.junk.databinding.HomeFooterViewHolder
import app.scene.menu.SceneMenuItemViewHolder
import app.scene.menu.SceneMenuViewHolder
import com.aimandroidfnl.dmkctsbanana.R

/** Data-binding mapper of the Wi-Fi home page: the page, its header, the grid's items and the footer. */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * Each branch hands the view to that class's bind, and component is ignored.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.wifi_fragment_home -> HomeBinding.bind(view)
            R.layout.wifi_fragment_wifi_header -> WifiFragmentWifiHeaderBinding.bind(view)
            R.layout.wifi_item_menu_header -> WifiItemMenuHeaderBinding.bind(view)
            R.layout.wifi_item_menu_home -> SceneMenuItemViewHolder.bind(view)
            R.layout.wifi_item_menu_home_plus -> SceneMenuViewHolder.bind(view)
            R.layout.scenes_item_home_footer -> HomeFooterViewHolder.bind(view)
            else -> null
        }

    /**
     * The multi-root form always returns null, so no layout here is bound from several root views.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    /**
     * Tags are "layout/" plus the layout name plus "_0", the form data binding sets on a layout's
     * root. For example, "layout/wifi_fragment_home_0" gives R.layout.wifi_fragment_home.
     */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/wifi_fragment_home_0" -> R.layout.wifi_fragment_home
        "layout/wifi_fragment_wifi_header_0" -> R.layout.wifi_fragment_wifi_header
        "layout/wifi_item_menu_header_0" -> R.layout.wifi_item_menu_header
        "layout/wifi_item_menu_home_0" -> R.layout.wifi_item_menu_home
        "layout/wifi_item_menu_home_plus_0" -> R.layout.wifi_item_menu_home_plus
        "layout/scenes_item_home_footer_0" -> R.layout.scenes_item_home_footer
        else -> 0
    }
}
