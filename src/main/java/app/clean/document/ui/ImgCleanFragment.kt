/*
 * Hosts an image clean screen whose FilterViewModel is scoped to the activity, so other fragments
 * of that activity share the same instance. initData creates the helper and subscribes to the
 * clean event bus. initView embeds a CyleLorFragment in the container and wires both buttons to
 * listener objects that are given this fragment.
 */
package app.clean.document.ui

import androidx.lifecycle.ViewModelProvider
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel
import app.ui.common.TabDialogHelper
import app.clean.document.event.bus.CleanEventBus
import app.gallery.remove.RemoveManager as ImgCleanHelper
import app.viewmodel.FilterViewModel
import app.clean.media.R
import app.clean.media.databinding.ImgCleanBinding
import com.vellafen.module.cyleLor.ImgCleanFragmentRegisterListener

class ImgCleanFragment : BaseFragment() {

    var cleanHelper: ImgCleanHelper? = null
    var imageAdapter: TabDialogHelper? = null
    var pendingAction: Runnable? = null

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_img_clean
    }

    override fun getViewModel(): EventViewModel {
        // Scoping to requireActivity rather than to the fragment lets the model outlive this
        // fragment's view.
        return ViewModelProvider(requireActivity(), FilterViewModel.Factory())
            .get(FilterViewModel::class.java)
    }

    override fun initData() {
        imageAdapter = TabDialogHelper()
        // Passing the fragment as lifecycle owner stops delivery once it is destroyed.
        CleanEventBus.getInstance().cleanEvent.observe(
            this,
            ImgCleanObserver(this)
        )
    }

    override fun initView() {
        val list: ArrayList<Int> = arrayListOf()
        list.add(1)
        // The list holds the single type id 1.
        val fragment = CyleLorFragment.newInstance(list, true,
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 182))
        requireActivity().apply {
            childFragmentManager.beginTransaction()
                .replace(R.id.fra_container, fragment)
                .commit()
        }
        (mBinding as ImgCleanBinding).cleanButton.setOnClickListener(CleanButtonClickListener(this))
        (mBinding as ImgCleanBinding).actionButton.setOnClickListener(ImgCleanFragmentRegisterListener(this))
    }


    companion object {
        /**
         * The cast is unchecked and throws ClassCastException if mModel is not a FilterViewModel.
         */
        fun modelOf(fragment: ImgCleanFragment): FilterViewModel = fragment.mModel as FilterViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
