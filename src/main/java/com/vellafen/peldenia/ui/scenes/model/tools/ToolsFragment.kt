/*
 * Shows a two-column grid of tool entries and keeps the torch off while the page is out of view.
 * The view model is shared at activity scope and publishes a tools state. Each emission's items
 * are copied into a new list, handed to one lazily built adapter, and all rows are redrawn. The
 * torch controller gets its camera manager in initView, and both onStop and onDestroyView turn the
 * torch off and refresh the rows.
 */
package com.vellafen.peldenia.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.core.kit.ui.logging.TabLogger
import app.ui.base3.BaseFragment
import app.context.AppContext
import app.lib.scenes.R
import app.lib.scenes.databinding.CleanupxFragmentToolsBinding
import app.scenes.tools.ToolItemClickListener
import app.scenes.tools.ToolsViewModel
import app.scenes.tools.ToolsViewModelFactory
import app.scenes.model.SceneSetting
import flashlight.TorchController
import app.cleanup.tools.menu.ToolsMenuAdapter
import app.support.text.codec.core.ResourceStringDecoder
import app.adapter.ItemAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import lib.strings.StringDecoder

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseFragment<CleanupxFragmentToolsBinding, ToolsViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.cleanupx_fragment_tools
    }

    override fun getViewModel(): ToolsViewModel {
        // Scoping the provider to requireActivity() gives every fragment of the host activity the
        // same ToolsViewModel instance; calling this before the fragment is attached throws
        // IllegalStateException.
        return ViewModelProvider(requireActivity(), ToolsViewModelFactory())
            .get(ToolsViewModel::class.java)
    }

    override fun initData() {
        TabLogger.d(
            ResourceStringDecoder.decode(byteArrayOf(), 253),
            ResourceStringDecoder.decode(byteArrayOf(), 33) + this
        )
    }

    override fun initObserver() {
        super.initObserver()
        TabLogger.d(
            ResourceStringDecoder.decode(byteArrayOf(), 21),
            StringDecoder.decode(byteArrayOf(), 81) + this
        )
        mModel.toolsState.observe(
            viewLifecycleOwner
        ) {

            // The adapter is attached only on the first emission, so later emissions keep the same
            // adapter and its registered item types.
            if (mBinding.recyclerView.adapter == null) {
                mBinding.recyclerView.adapter = adapter
            }
            //it shallow copy
            val temp = ArrayList<SceneSetting>()
            // When items is null the new list stays empty, so the grid is cleared instead of
            // keeping the previous rows.
            if (it.items != null) {
                temp.addAll(it.items!!)
            }
            adapter.items = temp
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        TabLogger.d(
            StringDecoder.decode(byteArrayOf(), 167),
            ResourceStringDecoder.decode(byteArrayOf(), 171) + this
        )
        TorchController.lightOnFlat = false
        // The system service returned here is cast to CameraManager, so a service of any other
        // type would throw ClassCastException.
        TorchController.cameraManager = AppContext.getContext()
            .getSystemService(ResourceStringDecoder.decode(byteArrayOf(), 159)) as CameraManager
        TorchController.lightOnFlat = false
        mBinding.toolbarLayout.toolbarContainer
            .setBackgroundColor(Color.parseColor(ResourceStringDecoder.decode(byteArrayOf(), 101)))
        val tab = mBinding.toolbarLayout.toolbar
        tab.setTitle(ResourceStringDecoder.decode(byteArrayOf(), 64))
        tab.setNavigationOnClickListener { activity?.onBackPressed() }

        //recycler view
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@ToolsFragment.context, 2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TorchController.turnTorchOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()
        // The flashlight is switched off whenever the page is no longer visible
        TorchController.turnTorchOff()
        adapter.notifyDataSetChanged()
    }

    /**
     * Built once, on first access; the click listener gets this fragment and this same adapter,
     * and SceneSetting items are drawn by the menu adapter.
     */
    val adapter: ItemAdapter by lazy {
        val adapter = ItemAdapter()
        val toolsMenuAdapter = ToolsMenuAdapter()
        toolsMenuAdapter.itemClickListener =
            ToolItemClickListener(
                this,
                adapter
            )
        adapter.register(
            SceneSetting::class.java,
            toolsMenuAdapter
        )
        adapter
    }

    companion object {
        const val DEFAULT_STATE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 139)
        }
    }
}
