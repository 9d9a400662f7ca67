/*
 * Shows the current scene's title and product in the landing header. Both values come from an
 * AdLoadingViewModel that is shared at activity scope.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.ui.base3.BaseFragment
import app.main.scenes.R
import app.main.scenes.databinding.LandingHeaderBinding
import com.app.peldenia.ui.scenes.AdLoadingViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory

class LandingHeaderFragment : BaseFragment<LandingHeaderBinding, AdLoadingViewModel>(){

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_default
    }


    override fun getViewModel(): AdLoadingViewModel {
        // Scoping the provider to requireActivity() lets this fragment share one view model
        // instance with other fragments of the same activity, so it reads the same scene state.
        return ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(AdLoadingViewModel::class.java)
    }

    override fun initView() {
        // sceneInfo() is called again for each text, so both values reflect the model's state at
        // the time initView runs.
        mBinding.tvTitle.text = mModel.sceneInfo().sceneTitle

        mBinding.tvProduct.text = mModel.sceneInfo().sceneProduct
    }

    override fun initData() {

    }
}
