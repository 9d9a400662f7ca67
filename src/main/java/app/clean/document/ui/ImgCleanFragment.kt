package app.clean.document.ui

import androidx.lifecycle.ViewModelProvider
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel
import app.ui.common.TabDialogHelper
import app.clean.document.event.bus.CleanEventBus
import app.clean.document.helper.ImgCleanHelper
import app.viewmodel.FilterViewModel
import app.clean.media.R
import app.clean.media.databinding.ImgCleanBinding
import com.vellafen.module.cyleLor.`ImgCleanFragment$registerListener$2`

class ImgCleanFragment : BaseFragment() {

    private var cleanHelper: ImgCleanHelper? = null
    private var imageAdapter: TabDialogHelper? = null
    private var pendingAction: Runnable? = null

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_img_clean
    }

    override fun getViewModel(): EventViewModel {
        return ViewModelProvider(requireActivity(), FilterViewModel.Factory())
            .get(FilterViewModel::class.java)
    }

    override fun initData() {
        imageAdapter = TabDialogHelper()
        CleanEventBus.getInstance().cleanEvent.observe(
            this,
            ImgCleanObserver(this)
        )
    }

    override fun initView() {
        val list: MutableList<Int> = mutableListOf()
        list.add(1)
        val fragment = CyleLorFragment.newInstance(list, true,
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 182))
        requireActivity().apply {
            supportFragmentManager.beginTransaction()
                .ooooOO(R.id.fra_container, fragment)
                .ooooOO0()
        }
        (mBinding as ImgCleanBinding).cleanButton.setOnClickListener(CleanButtonClickListener(this))
        (mBinding as ImgCleanBinding).actionButton.setOnClickListener(`ImgCleanFragment$registerListener$2`(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
