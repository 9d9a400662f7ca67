/*
 * Bottom sheet that shows a grid of menu actions for one scanned network. newInstance parks the
 * ScanResultInfo in the SceneFormatter singleton under a key, and onActivityCreated reads it back
 * under the same key. If the info is missing, the sheet closes. Otherwise it binds the info, wires
 * the close button and fills the adapter with StatusInfo entries chosen by whether the network is
 * connected. Item taps reach ItemSelectListener, which holds this fragment.
 */
package app.ui.password.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ItemAdapter as MultiTypeAdapter
import com.toolkit.apps.wifi.R
import com.toolkit.apps.wifi.databinding.WifiDialogMenuBinding
import app.wifi.scan.WifiScanViewModel
import app.wifi.scan.WifiViewModelFactory
import app.wifi.list.adapter.WifiMenuAdapter
import app.model.state.StatusInfo
import app.cache.scene.network.ScanResultInfo
import app.permission.request.setDebouncedClickAction
import app.base.ui.dialog.sheet.BaseSheetFragment
import com.foundation.base.app.ui.scene.SceneFormatter
import app.lib.common.base.util.screen.ScreenInfo
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import strings.lookup.EncodedStringLookup

class PasswordFragment : BaseSheetFragment(), DialogHolder {
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 199)
        }

        /**
         * The info is passed through the singleton, not through arguments, so the key here must
         * match the one read in onActivityCreated.
         */
        fun newInstance(info: ScanResultInfo): PasswordFragment {
            SceneFormatter.getInstance().put(EncodedStringLookup.decode(byteArrayOf(), 142), info)
            return PasswordFragment()
        }
    }

    private lateinit var binding: WifiDialogMenuBinding
    /**
     * Stays null until onActivityCreated reads the stored info.
     */
    var scanResultInfo: ScanResultInfo? = null
    /**
     * Scoped to the activity, so any fragment that requests it from the same activity gets the
     * same instance.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory())
            .get(WifiScanViewModel::class.java)
    }
    /**
     * Built lazily on first use; each StatusInfo item is drawn by WifiMenuAdapter, whose clicks go
     * to ItemSelectListener.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(StatusInfo::class, WifiMenuAdapter().apply {
                itemClickListener = ItemSelectListener(this@PasswordFragment)
            })
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDialogWidth(): Int = ScreenInfo.dialogWidth()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Kept in a lateinit field that onActivityCreated uses, so createBinding must have run
        // before it.
        binding = WifiDialogMenuBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onEvent(EncodedStringLookup.decode(byteArrayOf(), 62))
        val name = EncodedStringLookup.decode(byteArrayOf(), 142)
        scanResultInfo = SceneFormatter.getInstance()[name] as? ScanResultInfo
        // With no stored info there is nothing to show; the state-loss variant avoids an exception
        // if the instance state is already saved.
        if (scanResultInfo == null) {
            dismissAllowingStateLoss()
        } else {
            binding.scanResultInfo = scanResultInfo
            // Four columns: six connected entries fill one row of 4 and a second row of 2.
            binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
            // Debounced so rapid repeated taps don't fire the event and dismiss more than once.
            binding.closeButton.setDebouncedClickAction {
                EventDispatcher
                    .onEvent(EncodedStringLookup.decode(byteArrayOf(), 86))
                dismiss()
            }
            // menu entries depend on whether the network is the active one
            val adapterItems = mutableListOf<StatusInfo>()
            // A connected network gets six entries and any other network gets three; statuses 11
            // and 1005 appear in both lists.
            if (scanResultInfo?.isConnected == true) {
                adapterItems.add(
                    StatusInfo(
                        scanStatus = 12,
                    )
                )
                adapterItems.add(
                    StatusInfo(
                        scanStatus = 11
                    )
                )
                adapterItems.add(
                    StatusInfo(
                        scanStatus = 9
                    )
                )
                adapterItems.add(
                    StatusInfo(
                        scanStatus = 4
                    )
                )
                adapterItems.add(
                    StatusInfo(
                        scanStatus = 1005
                    )
                )
                adapterItems.add(
                    StatusInfo(
                        scanStatus = 1007
                    )
                )
            } else {
                adapterItems.add(
                    StatusInfo(
                        scanStatus = 1008
                    )
                )
                adapterItems.add(
                    StatusInfo(
                        scanStatus = 11
                    )
                )
                adapterItems.add(
                    StatusInfo(
                        scanStatus = 1005
                    )
                )
            }
            // This adapter is attached only when this call returns null, but its items are
            // replaced below in every case.
            if (StringHelper.invokeEncoded(byteArrayOf(), 89, binding.recyclerView) == null) {
                binding.recyclerView.adapter = adapter
            }
            // The whole list is swapped and redrawn without diffing.
            adapter.items = adapterItems
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Lets DialogHolder users reach this fragment.
     */
    override fun getPasswordFragment(): PasswordFragment = this

    override fun configureWindow(window: Window) {
        // Applies the sheet's enter and exit animation style to its window.
        window.setWindowAnimations(R.style.WifiDialogBottom2Top)
    }

    override fun onDestroyView() {
        // Only the superclass cleanup runs here; the binding field is not cleared.
        super.onDestroyView()

    }
}
