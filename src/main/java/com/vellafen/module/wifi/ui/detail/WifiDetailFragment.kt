/*
 * Shows the details of one Wi-Fi scan result and lets the user act on its connection. initData
 * reads the ScanResultInfo argument and starts the detail load. initObserver pushes each emitted
 * details list into one lazily built adapter. initView styles the toolbar and the action button
 * from the connection state, and a click either removes the current connection or opens a password
 * dialog whose result goes to a callback. detailArgs must be assigned before initView or a click
 * reads it.
 */
package com.vellafen.module.wifi.ui.detail

import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.context.AppContext
import app.ui.base3.BaseFragment
import app.device.launchScoped
import app.permission.request.setDebouncedClickAction
import app.cache.scene.network.ScanResultInfo
import app.main.module.wifi.R
import app.main.module.wifi.databinding.WifiDetailBinding
import app.notify.Logger
import app.model.state.TypedItem
import app.wifi.list.adapter.DetailAdapter as DetailItemBinder
import wifi.detail.viewmodel.ConnectStateListener as ConnectResultCallback
import wifi.detail.viewmodel.RemoveConnectCoroutine as ConnectedClickTask
import wifi.detail.viewmodel.IgnoreIntListener as ConnectedDialogCallback
import wifi.detail.viewmodel.LoadWifiDetailsCoroutine as LoadDetailTask
import wifi.detail.viewmodel.WifiDetailViewModel
import wifi.detail.viewmodel.WifiDetailViewModelFactory
import app.ui.password.dialog.WifiDialogFragment
import app.ui.password.dialog.WifiPasswordDialog
import core.guard.ReflectInvoker
import codec.text.TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import ext.support.core.rx.RxSubscribers
import ext.support.core.view.ViewExtensions
import lib.strings.StringDecoder
import unnamed.DialogDefaults

@Route(path = "/wifi/fragment/detail")
class WifiDetailFragment : BaseFragment<WifiDetailBinding, WifiDetailViewModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Assigned only in initData, and only when arguments exist; with a null bundle it stays
     * unassigned and the first read in initView throws UninitializedPropertyAccessException.
     */
    private lateinit var detailArgs: ScanResultInfo

    /**
     * Built on the first getAdapter call and kept for the fragment's lifetime; TypedItem rows are
     * bound by DetailItemBinder.
     */
    private val adapterLazy = lazy {
        ItemAdapter().apply {
            register(TypedItem::class, DetailItemBinder())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.wifi_fragment_detail
    }

    /**
     * The provider is keyed to the activity, so this fragment shares one WifiDetailViewModel with
     * others in that activity that ask the same way; the factory runs only when none exists yet.
     */
    override fun getViewModel(): WifiDetailViewModel {
        return ViewModelProvider(
            requireActivity(),
            WifiDetailViewModelFactory()
        )[WifiDetailViewModel::class.java]
    }

    override fun initData() {
        arguments?.let {
            // A bundle without this parcelable makes the !! throw NullPointerException rather than
            // leaving detailArgs unset.
            detailArgs = it.getParcelable<ScanResultInfo>(StringDecoder.decode(byteArrayOf(), 150))!!
            Logger.log(
                TextDecoder.decode(byteArrayOf(), 175),
                StringDecoder.decode(byteArrayOf(), 126) + detailArgs
            )
            val model = mModel
            model.launchScoped { LoadDetailTask(model, detailArgs).loadWifiDetails() }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        mModel.details.observe(this) {
            val recyclerView = mBinding.recyclerView
            // The adapter is set only while the reflective lookup on the list returns null
            if (ReflectInvoker.invoke(byteArrayOf(), 8, recyclerView) == null) {
                mBinding.recyclerView.adapter = getAdapter()
            }
            // The whole list is replaced and every row rebound on each emission; nothing is
            // diffed.
            getAdapter().setData(it)
            getAdapter().notifyDataSetChanged()
        }
    }

    override fun initView() {
        // The M check is needed because LIGHT_STATUS_BAR exists from API 23. LAYOUT_FULLSCREEN
        // lets the layout extend under the status bar, whose icons turn dark to suit the white
        // header set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().window?.let {
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        mBinding.header.root.setBackgroundResource(R.color.white)
        mBinding.header.toolbar.apply {
            title = StringDecoder.decode(byteArrayOf(), 225)
            val color = ResourcesCompat.getColor(AppContext.getResources(), R.color.OpenColorTextBlack, null)
            setTitleTextColor(color)
            navigationIcon = AppContext.getResources().getDrawable(R.drawable.wifi_icon_back_black, null)
            // Back only posts true to finishEvent; whoever observes that event does the actual
            // close.
            setNavigationOnClickListener { mModel.finishEvent.postValue(true) }
        }
        val layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.button.apply {
            // The connection state picks both the button look here and the click branch below, so
            // the two always match.
            if (detailArgs.isConnected) {
                setBackgroundResource(R.drawable.wifi_shape_round_bg_gray)
                text = TextDecoder.decode(byteArrayOf(), 102)
                ViewExtensions.setTextColorRes(this, R.color.base_text_black)
            } else {
                setBackgroundResource(R.drawable.scenes_shape_btn_green)
                text = StringDecoder.decode(byteArrayOf(), 177)
                ViewExtensions.setTextColorRes(this, R.color.base_text_white)
            }
            setDebouncedClickAction {
                if (detailArgs.isConnected) {
                    val model = mModel
                    val activity = requireActivity()
                    val info = detailArgs
                    // SDK_INT above LOLLIPOP_MR1 means API 23 or later. There the removal waits on
                    // a confirmation dialog, while older releases remove the connection at once
                    // without asking.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        val dialog = WifiDialogFragment()
                        dialog.setTitle(TextDecoder.decode(byteArrayOf(), 245))
                        dialog.message = TextDecoder.decode(byteArrayOf(), 143)
                        dialog.setMessageStyle(DialogDefaults.CONTENT)
                        dialog.setPositiveButton(TextDecoder.decode(byteArrayOf(), 46), DialogDefaults.POSITIVE)
                        val supportFragmentManager = activity.supportFragmentManager
                        // Mask 3: the first two callbacks keep their defaults
                        RxSubscribers.subscribeWithDefaults(
                            dialog.showForResult(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 210)),
                            null, null, ConnectedDialogCallback, 3
                        )
                    } else {
                        model.launchScoped { ConnectedClickTask(model, info).removeConnect() }
                    }
                } else {
                    val model = mModel
                    val activity = requireActivity()
                    val info = detailArgs
                    // For a network that is not connected, the password dialog is built from the
                    // same scan result. ConnectResultCallback receives the model, so the dialog's
                    // outcome can act on it.
                    val dialog = WifiPasswordDialog.newInstance(info)
                    val supportFragmentManager = activity.supportFragmentManager
                    // Mask 3: the first two callbacks keep their defaults
                    RxSubscribers.subscribeWithDefaults(
                        dialog.showForResult(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 170)),
                        null, null, ConnectResultCallback(model), 3
                    )
                }
            }
        }
    }

    /**
     * Each caller gets the same adapter instance, and the first call creates it.
     */
    fun getAdapter(): ItemAdapter {
        return adapterLazy.value
    }
}
