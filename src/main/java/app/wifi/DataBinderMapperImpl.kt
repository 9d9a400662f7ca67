/*
 * Turns a Wi-Fi layout id into its binding, built from a view that is already inflated, and turns
 * a root's tag into a layout id. The two maps must agree: each tag "layout/<name>_0" gives the id
 * that the first map binds, so adding a layout means adding an entry to both. Any layout not
 * listed yields null or 0, so the framework goes on to its other mappers.
 */
package app.wifi

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.feature.wifi.databinding.WifiItemBinding
import app.main.module.wifi.databinding.WifiDetailBinding
import app.wifi.databinding.ConnectingBinding
import app.wifi.databinding.DetailBinding
import app.wifi.databinding.WifiInfoBinding
import app.wifi.databinding.WifiItemDialogMenuBinding
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.module.wifi.databinding.WifiFragmentWifiListBinding

/**
 * Data-binding mapper of the Wi-Fi pages whose layouts are bound from their views (list rows, the list
 * and details pages). The module's own mapper (com.vellafen.module.wifi.DataBinderMapperImpl) is asked
 * after this one: it checks the roots' tags under hidden strings.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.wifi_item_wifi_info -> WifiInfoBinding.bind(view)
            R.layout.wifi_item_wifi_state -> WifiItemBinding.bind(view)
            R.layout.wifi_item_dialog_menu -> WifiItemDialogMenuBinding.bind(view)
            R.layout.wifi_item_connecting -> ConnectingBinding.bind(view)
            R.layout.wifi_item_detail -> DetailBinding.bind(view)
            // wifi_fragment_detail and wifi_item_wifi_state bind through classes in other
            // packages, as the imports show.
            R.layout.wifi_fragment_detail -> WifiDetailBinding.bind(view)
            R.layout.wifi_fragment_wifi_list -> WifiFragmentWifiListBinding.bind(view)
            else -> null
        }

    /**
     * Layouts with several roots are not bound here, so this always answers null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    /**
     * Only these exact tags are known; any other tag, or null, gives 0.
     */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/wifi_item_wifi_info_0" -> R.layout.wifi_item_wifi_info
        "layout/wifi_item_wifi_state_0" -> R.layout.wifi_item_wifi_state
        "layout/wifi_item_dialog_menu_0" -> R.layout.wifi_item_dialog_menu
        "layout/wifi_item_connecting_0" -> R.layout.wifi_item_connecting
        "layout/wifi_item_detail_0" -> R.layout.wifi_item_detail
        "layout/wifi_fragment_detail_0" -> R.layout.wifi_fragment_detail
        "layout/wifi_fragment_wifi_list_0" -> R.layout.wifi_fragment_wifi_list
        else -> 0
    }
}
