package app.home.click

import android.view.View
import app.adapter.ItemAdapter
import app.parcel.model.UpdateInfo as ListItemInfo
import app.ui.base2.BaseRecyclerAdapter
import app.wifi.scan.WifiScanViewModel

/**
 * Lets the scan view model handle the tapped item, then reports it to the click notifier.
 */
class HomeItemTapListener(
    val owner: ListFragmentRef,
    val adapter: ItemAdapter
) : BaseRecyclerAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, itemView: Any) {

        val obj = (itemView as ListItemInfo)
        val vm = (owner.fragment.mModel as WifiScanViewModel)
        val activity = owner.fragment.requireActivity()
        vm.handleItemAction(activity, obj)
        val vm2 = (owner.fragment.homeViewModel as AdStatusNotifier)
        vm2.onItemClick(adapter, position, obj)
    }
}
