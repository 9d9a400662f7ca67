/*
 * Maps layout ids to binding classes. getDataBinder wraps the given view in the binding for its
 * layout id and returns null for any layout it does not know. getLayoutId turns a root's tag back
 * into a layout id, with 0 meaning unknown. Only the three row layouts have tags mapped; the page
 * layouts are found by their id alone.
 */
package app.scenes.lib

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.junk.databinding.LandingHeaderBinding
import app.junk.databinding.SecurityCheckBinding
import app.junk.databinding.SecurityCheckViews
import app.junk.databinding.WifiDeviceViewHolder
import app.junk.databinding.WifiDeviceViews
import app.scenes.lib.databinding.ScenesFragmentNetworkCheckBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Data-binding mapper of the security check and LAN device scan pages (scenes 11 and 14). */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * The component argument is not passed on, because every binding here is built from the view
     * only.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.scenes_fragment_security_check -> SecurityCheckBinding.bind(view)
            R.layout.scenes_item_security_check -> SecurityCheckViews.bind(view)
            R.layout.scenes_fragment_network_check -> ScenesFragmentNetworkCheckBinding.bind(view)
            R.layout.scenes_fragment_landing_header_network_check -> LandingHeaderBinding.bind(view)
            R.layout.scenes_item_wifi_device -> WifiDeviceViews.bind(view)
            R.layout.scenes_item_wifi_device_detail -> WifiDeviceViewHolder.bind(view)
            else -> null
        }

    /**
     * Layouts with several root views are never mapped here, so this always returns null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    // The rows are bound from their views (by the root's tag).
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/scenes_item_security_check_0" -> R.layout.scenes_item_security_check
        "layout/scenes_item_wifi_device_0" -> R.layout.scenes_item_wifi_device
        "layout/scenes_item_wifi_device_detail_0" -> R.layout.scenes_item_wifi_device_detail
        else -> 0
    }
}
