/*
 * Builds the list from the NetworkManager singleton's LiveData. Changes to the scan results or the
 * connection make the activity-scoped model rebuild its list, and that list is passed to
 * updateWifiList in viewScope. Changes to the Wi-Fi state go straight into the adapter as its
 * state row. Every resume calls refresh, which reads the current Wi-Fi state and asks the manager
 * to refresh, so the LiveData fire again. The adapter keeps the state row and the networks apart,
 * so that either one can change without losing the other.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.cache.scene.network.NetworkManager
import app.cache.scene.network.NetworkStateReceiver
import app.cache.scene.network.ScanResultInfo
import app.core.feature.wifi.ui.adapter.AdStatusNotifier
import app.device.WifiHelper
import app.ui.base2.BaseRecyclerAdapter
import app.ui.base3.BaseFragment
import app.ui.password.dialog.PasswordFragment
import app.wifi.list.adapter.WifiInfoAdapter
import app.wifi.list.coroutine.updateWifiList
import app.wifi.scan.WifiScanViewModel
import app.wifi.scan.WifiViewModelFactory
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.module.wifi.databinding.WifiFragmentWifiListBinding
import com.vellafen.peldenia.manager.network.WifiState
import kotlinx.coroutines.launch

/**
 * The nearby Wi-Fi list: the Wi-Fi state row, then the scanned networks (the connected one first, then the
 * saved ones, each by signal). A network's row opens its action sheet; the state row's button turns Wi-Fi on.
 */
class WifiListFragment : BaseFragment<WifiFragmentWifiListBinding, WifiScanViewModel>() {

    /** When the list was last shown (ms). */
    var lastRefreshTime = 0L

    /**
     * mBinding is the field that BaseFragment fills from getLayoutId's layout.
     */
    val binding: WifiFragmentWifiListBinding
        get() = mBinding

    /** The list's adapter. */
    val sharedViewModel = WifiListAdapter()

    override fun getLayoutId(): Int = R.layout.wifi_fragment_wifi_list

    /**
     * Scoped to the activity, so fragments of the same activity that ask for WifiScanViewModel
     * share one instance.
     */
    override fun getViewModel(): WifiScanViewModel =
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiScanViewModel::class.java)

    override fun initObserver() {
        super.initObserver()
        val manager = NetworkManager.getInstance()
        // A change in the scan results or in the connection makes the model rebuild its list.
        manager.wifiInfoListLiveData.observe(viewLifecycleOwner) { mModel.updateList() }
        manager.connectInfoLiveData.observe(viewLifecycleOwner) { mModel.updateList() }
        // The setter rebuilds the items with the state row first, and notifyDataSetChanged then
        // redraws every row.
        manager.wifiStateLiveData.observe(viewLifecycleOwner) {
            sharedViewModel.wifiState = it
            sharedViewModel.notifyDataSetChanged()
        }
        mModel.wifiList.observe(viewLifecycleOwner) { list ->
            viewScope.launch { updateWifiList(list.orEmpty().toMutableList()) }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Only the layout manager is set here.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up changes made while the page was hidden, for example
        // Wi-Fi being switched off elsewhere.
        refresh()
    }

    /** Reads the Wi-Fi switch and asks for the connection and the latest scan again. */
    fun refresh() {
        // Passes the switch state read from WifiManager to a new receiver's handler, instead of
        // waiting for a broadcast.
        NetworkStateReceiver().handleWifiState(WifiHelper.getWifiManager().wifiState)
        NetworkManager.getInstance().refresh()
    }

    /** The state row ([AdStatusNotifier]) and the networks' rows ([WifiInfoAdapter]). */
    inner class WifiListAdapter : ItemAdapter() {
        /**
         * Kept apart from items so that a change of state can rebuild the list without the caller
         * passing the networks again.
         */
        private var networks: List<ScanResultInfo> = emptyList()

        var wifiState: WifiState? = null
            set(value) {
                field = value
                // listOfNotNull drops a null state; for example, a state plus 3 networks gives 4
                // items with the state at position 0, and a null state gives 3.
                items = listOfNotNull(value) + networks
            }

        init {
            register(WifiState::class, AdStatusNotifier().apply {
                itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<WifiState> {
                    override fun onItemClick(view: View, position: Int, item: WifiState) {
                        // Refreshes only when Wi-Fi was disabled and setWifiEnabled2(true) returns
                        // true; taps in any other state do nothing.
                        if (item == WifiState.TYPE_WIFI_DISABLED && WifiHelper.setWifiEnabled2(true)) refresh()
                    }
                }
            })
            register(ScanResultInfo::class, WifiInfoAdapter().apply {
                itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<ScanResultInfo> {
                    override fun onItemClick(view: View, position: Int, item: ScanResultInfo) {
                        // Each tap shows a new PasswordFragment for that network in the child
                        // fragment manager, tagged with the class name.
                        PasswordFragment.newInstance(item).show(childFragmentManager, PasswordFragment::class.java.name)
                    }
                }
            })
        }

        fun updateList(list: List<ScanResultInfo>) {
            networks = list
            // Builds the same state-then-networks order as the wifiState setter.
            items = listOfNotNull(wifiState) + list
        }
    }
}
