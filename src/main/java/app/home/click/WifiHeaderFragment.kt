package app.home.click

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ItemAdapter
import com.app.datalib.helper.LottieOverlay
import app.device.DeviceSettings as LocationHelper
import app.device.WifiHelper
import app.device.launchScoped
import app.ui.base3.BaseFragment
import app.permission.request.setDebouncedClickAction
import app.notify.Logger
import app.model.state.LayoutSpec as MenuConfig
import app.core.scenes.wifi.viewmodel.check.OpenWifiTask
import app.core.scenes.wifi.viewmodel.check.RequestLocationTask
import app.wifi.scan.WifiScanViewModel
import app.wifi.scan.WifiViewModelFactory
import app.parcel.model.SceneParcelable
import app.parcel.model.UpdateInfo
import app.cache.scene.network.NetworkManager
import app.scenes.tools.ToolsViewModel
import app.scenes.tools.ToolsViewModelFactory
import app.core.wifi.home.R
import app.core.wifi.home.databinding.WifiFragmentWifiHeaderBinding
import app.scene.menu.holder.MenuHeaderAdapter
import app.support.config.permission.PermissionConfig
import com.vellafen.baselib.view.anim.ZoomAnimator
import com.vellafen.peldenia.manager.network.ConnectInfo

class WifiHeaderFragment : BaseFragment<WifiFragmentWifiHeaderBinding, WifiScanViewModel>() {

    /**
     * Created on first access and removed from its parent both once the check button has been laid
     * out and again in onDestroyView, so the overlay never outlives the header's view.
     */
    val stateLazy: Lazy<LottieOverlay> = lazy {
        LottieOverlay()
    }

    /** The overlay shown over the header's background (LayoutChangeListener). */
    var headerView: View? = null

    /**
     * Scoped to the activity through ViewModelProvider, so every fragment of the same activity
     * gets this same instance, and its resultLiveData drives the menu grid below.
     */
    val headerModelLazy: Lazy<AdStatusNotifier> = lazy {
        ViewModelProvider(requireActivity(), AdStatusNotifierFactory()).get(AdStatusNotifier::class.java)
    }

    val wifiModelLazy: Lazy<ToolsViewModel> = lazy {
        ViewModelProvider(requireActivity(), ToolsViewModelFactory()).get(ToolsViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.wifi_fragment_wifi_header
    }

    /**
     * Also activity-scoped, so mModel is the same scan model other fragments of the activity see,
     * and the click handler in initView sends its permission and scene requests to that shared
     * instance.
     */
    override fun getViewModel(): WifiScanViewModel {
        return ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiScanViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed, and
        // mBinding is never touched after the view is gone.
        NetworkManager.getInstance().connectInfoLiveData.observe(viewLifecycleOwner, object :
            Observer<ConnectInfo> {
            override fun onChanged(t: ConnectInfo) {

                Logger.log(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 80),
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 114) + t
                )

                // Branching is by enum ordinal, so this depends on declaration order: 0 shows no
                // network, 1 shows Wi-Fi with its SSID, 2 to 5 show a cellular label, and any
                // other ordinal shows Wi-Fi not connected.
                when (t.networkType.ordinal) {
                    0 -> {//无网络
                        showNoNetwork()
                    }
                    1 -> {//wifi网络
                        showWifiConnected(t)
                    }
                    2, 3, 4, 5 ->
                        //移动网络
                        showCellular(t)
                    else -> showWifiNotConnected()
                }

                //没有定位授权 或者 没有打开定位开关
                if (!LocationHelper.hasLocationPermission()) {
                    // The status checks run in a fixed order, and each returns early, so only the
                    // first failing condition sets the tip and button text. For example, with
                    // permission granted but location switched off, only the second block runs.
                    // initView's click handler walks the same order to act on that condition.
                    mBinding.tvWifiTip.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 63)

                    mBinding.tvCheck.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 250)
                    return
                }
                if (!LocationHelper.isLocationEnabled) {
                    mBinding.tvWifiTip.text = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 86)

                    mBinding.tvCheck.text = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 25)
                    return
                }
                //没有开启wifi开关
                if (!WifiHelper.isWifiEnabled2()) {
                    mBinding.tvWifiTip.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 69)

                    mBinding.tvCheck.text = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 131)
                    return
                }

                // Reached only when permission, location and Wi-Fi are all on. This still
                // overrides the tip text that showNoNetwork set earlier.
                if (t.networkType == ConnectInfo.NetworkType.NOT_CONNECTED) {
                    mBinding.tvWifiTip.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 159)

                    mBinding.tvCheck.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 39)
                    return
                }

                // Default texts for every other state, including a Wi-Fi or cellular connection.
                mBinding.tvWifiTip.text = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 201)

                mBinding.tvCheck.text = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 113)

            }
        })

        // Bound to the view lifecycle; it pulses the check button between scale 1 and 1.1.
        ZoomAnimator(
            viewLifecycleOwner.lifecycle,
            mBinding.tvCheck,
            1f, 1.1f, 1f
        ).start()

        headerModelLazy.value.resultLiveData.observe(viewLifecycleOwner, object : Observer<MenuConfig> {
            override fun onChanged(t: MenuConfig) {
                // The adapter is attached only when this lookup on rvMenu returns null, so the
                // same lazily built adapter is reused across updates.
                if (ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.ooOOoo00(byteArrayOf(), 41, mBinding.rvMenu) == null) {
                    mBinding.rvMenu.adapter = getAdapter()
                }
                // A fresh list is built on every update. A null primaryItems yields an empty list,
                // which clears the menu rather than keeping the old items.
                val items = mutableListOf<Any>()
                t.primaryItems?.let {
                    items.addAll(it)
                }
                getAdapter().items = items
                // The whole list is replaced, so a full refresh is used instead of per-item
                // notifications.
                getAdapter().notifyDataSetChanged()
            }
        })
    }



    override fun initView() {

        // The button resolves the same first failing condition the observer displays: request
        // location permission, open location settings, turn on Wi-Fi, or start the scene once
        // everything is ready.
        mBinding.tvCheck.setDebouncedClickAction {
            val model = mModel
            val activity = requireActivity()
            if (!LocationHelper.hasLocationPermission()) {
                // When PermissionConfig is enabled, the request is marked before the task
                // launches. Otherwise the scan model asks for permission against the activity.
                if (PermissionConfig.isEnabled()) {
                    LocationHelper.markRequested()
                    launchScoped(model, RequestLocationTask(null))
                } else {
                    model.requestPermission(activity)
                }
            } else if (!LocationHelper.isLocationEnabled) {
                LocationHelper.openNetworkSettings()
            } else if (!WifiHelper.isWifiEnabled2()) {
                launchScoped(model, OpenWifiTask(model, null))
            } else {
                model.startScene(activity, UpdateInfo(12), null)
            }
        }

        // Clear the overlay once the check button has been laid out
        if (!mBinding.tvCheck.isLaidOut || mBinding.tvCheck.isLayoutRequested) {
            mBinding.tvCheck.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the overlay removal happens only once
                    // even if the button lays out again.
                    v.removeOnLayoutChangeListener(this)
                    stateLazy.value.removeFromParent(null)
                }
            })
        } else {
            stateLazy.value.removeFromParent(null)
        }

        mBinding.rvMenu.apply {
            // Six spans per row, and each item returns 2 below, so the grid shows three items per
            // row, for example seven items take three rows.
            val manager = GridLayoutManager(this@WifiHeaderFragment.context, 6)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val isScene: Boolean = this@WifiHeaderFragment.getAdapter().items[position] is SceneParcelable
                    // every item takes two of the six columns
                    return 2
                }
            }
            layoutManager = manager
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the manager is asked for a fresh connection state whenever the
        // header becomes visible again.
        NetworkManager.getInstance().refresh()
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
        animation.interpolator = LinearInterpolator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay is also dropped here in case the layout listener never fired before the view
        // was destroyed.
        stateLazy.value.removeFromParent(null)
    }

    override fun initData() {}

    /**
     * When called from the observer, the tip set here is replaced by the status checks that
     * follow; only the icon and name persist.
     */
    fun showNoNetwork() {
        mBinding.ivWifiState.setImageResource(R.drawable.ic_home_wifi_nonetwork)

        mBinding.tvWifiName.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 6)

        mBinding.tvWifiTip.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 137)
    }

    /**
     * Only the icon and name change, and the name is shown exactly as the SSID the ConnectInfo
     * carries.
     */
    fun showWifiConnected(connectInfo: ConnectInfo) {
        mBinding.ivWifiState.setImageResource(R.drawable.ic_home_wifi_connected)

        mBinding.tvWifiName.text = connectInfo.ssid
    }

    fun showWifiNotConnected() {
        mBinding.ivWifiState.setImageResource(R.drawable.ic_home_wifi_notconnect)

        mBinding.tvWifiName.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 223)
    }

    fun showCellular(connectInfo: ConnectInfo) {
        mBinding.ivWifiState.setImageResource(R.drawable.ic_home_wifi_celluarn)

        // Each cellular ordinal from 2 to 5 gets its own label. The else branch is not reached
        // from the observer, which calls this only for those four ordinals.
        mBinding.tvWifiName.text = when (connectInfo.networkType.ordinal) {
            2 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 79)
            3 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 111)
            4 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 215)
            5 -> ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 242)
            else -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 157)
        }
    }

    fun getAdapter(): ItemAdapter {
        return adapterLazy.value
    }

    /**
     * Built once on first use. Only UpdateInfo items are registered, each rendered by
     * MenuHeaderAdapter with a click listener bound to this fragment and this adapter.
     */
    val adapterLazy: Lazy<ItemAdapter> = lazy {
        val baseAdapter = ItemAdapter()

        val deviceItemHelper = DeviceItemClickListener(this, baseAdapter)

        baseAdapter.register(UpdateInfo::class, MenuHeaderAdapter(deviceItemHelper))

        baseAdapter
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

}
