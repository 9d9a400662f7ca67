/*
 * A bottom-sheet dialog that runs a Wi-Fi connection attempt for one scan result and lists its
 * progress steps. newInstance puts the scan result and device name into a shared memory cache, and
 * createBinding reads them back under the same key expressions into observableState and deviceName
 * before inflating the layout. onActivityCreated then either shows a toast and dismisses when no
 * scan result came through, or starts the connection and a timeout on ConnectingViewModel. It also
 * attaches observers for that model's data and for network events. createBinding must run first,
 * because onActivityCreated reads the state it filled.
 */
package app.wifi.connecting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.foundation.base.app.ui.scene.SceneFormatter as MemoryCache
import app.base.core.android.lifecycle.livedata.ObserverWrapper
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.ui.ToastUtils
import app.cache.scene.network.NetworkManager
import app.cache.scene.network.ScanResultInfo
import app.wifi.module.main.databinding.WifiDialogConnectingBinding
import app.model.state.ItemDescriptor as ConnectingItem
import app.model.state.ObservableState
import app.wifi.list.adapter.ConnectingAdapter as ConnectingItemBinder
import app.wifi.scan.WifiScanViewModel
import app.wifi.scan.WifiViewModelFactory
import app.adapter.ItemAdapter

class WifiConnectingDialog : BaseSheetFragment() {

    internal lateinit var binding: WifiDialogConnectingBinding

    internal var observableState = ObservableState()

    private var deviceName = ""

    /**
     * Scoped to the hosting activity rather than to this dialog.
     */
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiScanViewModel::class.java)
    }

    val sharedViewModel by lazy {
        // Scoped to this dialog. It is first created when onActivityCreated starts the connection.
        ViewModelProvider(this, ConnectingViewModelFactory()).get(ConnectingViewModel::class.java)
    }

    /**
     * Registers one binder for ConnectingItem, the only item type this list renders.
     */
    val adapter by lazy {
        val multiTypeAdapter = ItemAdapter()
        multiTypeAdapter.register(ConnectingItem::class, ConnectingItemBinder())
        multiTypeAdapter
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Arguments are handed over through the memory cache by newInstance
        val bundleScanResult = MemoryCache.getInstance()
            .get(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 105))
        // as? yields null for a missing or wrongly typed entry, which onActivityCreated handles by
        // dismissing.
        observableState.stateValue.set(bundleScanResult as? ScanResultInfo)
        val bundleDeviceName = MemoryCache.getInstance()
            .get(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 240))
        // Falls back to an empty name when the cache holds no String.
        deviceName = bundleDeviceName as? String ?: ""
        binding = WifiDialogConnectingBinding.inflate(inflater, container, false)
        binding.setState(observableState)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val scanResult = observableState.stateValue.get()
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        if (scanResult == null) {
            ToastUtils.show(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 80))
            dismissAllowingStateLoss()
        } else {
            sharedViewModel.ConnectingCoroutine(this, scanResult, deviceName)
            // 30000L milliseconds gives the attempt 30 seconds.
            sharedViewModel.startConnectTimeout(this, 30000L)
        }

        // The observers receive this dialog so they can reach its adapter and binding. They are
        // registered even on the dismiss path.
        sharedViewModel.items.observe(this, WifiListObserver<Any>(this))
        sharedViewModel.selectedIds.observe(this, AdapterRefreshObserver<Any>(this))
        sharedViewModel.progress.observe(this, ConnectingProgressObserver(this))
        NetworkManager.getInstance().networkEventLiveData.observe(this, ObserverWrapper(ConnectStateObserver<Any>(this)))

        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = manager
    }

    /** The steps' adapter, under the name the list observers use. */
    val eventBus get() = adapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Only touches outside the sheet are blocked from closing it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object EventKey {
        init {
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 224)
        }

        fun newInstance(scanResult: ScanResultInfo, deviceName: String): WifiConnectingDialog {
            val cache = MemoryCache.getInstance()
            // The values go into the cache instead of the fragment's arguments Bundle, and the
            // keys must match the ones createBinding reads.
            cache.put(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 105), scanResult)
            cache.put(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 240), deviceName)
            return WifiConnectingDialog()
        }
    }
}
