package app.home.click

import android.view.View
import app.adapter.ItemAdapter
import app.parcel.model.UpdateInfo
import tools.DeviceHandler
import app.scenes.tools.ToolsViewModel
import app.ui.base2.BaseRecyclerAdapter
import app.wifi.scan.WifiScanViewModel

/**
 * Scene settings are handed to the tools view model; any other item is handled by the
 * scan view model and then reported to the click notifier.
 */
class HomeItemClickListener(
    val owner: HomeFragmentRef,
    val adapter: ItemAdapter
) : BaseRecyclerAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, itemView: Any) {

        val obj = (itemView as UpdateInfo)
        if (obj is DeviceHandler.SceneSetting) {
            val toolVm =
                (owner.fragment.wifiViewModel as ToolsViewModel)
            val activity = owner.fragment.requireActivity()
            toolVm.handleToolAction(activity, obj)
        } else {
            val vm =
                (owner.fragment.mModel as WifiScanViewModel)
            val activity = owner.fragment.requireActivity()
            vm.handleItemAction(activity, obj)
            val vm2 =
                (owner.fragment.homeViewModel as AdStatusNotifier)
            vm2.onItemClick(adapter, position, obj)
        }
    }
}
