/*
 * Shows the report's name and title in a two-text header. Both values come from the
 * AdLoadingViewModel held by the host activity, and initView copies them from reportData() into
 * the text views.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.scenes.R
import app.junk.databinding.TextPairBinding
import com.app.peldenia.ui.scenes.AdLoadingViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel

class LandingHeaderCleanFragment : BaseFragment() {
    // Scoped to the activity, so the header shares its model with the hosting screen.
    override fun getViewModel(): EventViewModel =
        ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(
            AdLoadingViewModel::class.java
        )

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_clean
    }

    /**
     * The casts assume mBinding is a TextPairBinding and mModel an AdLoadingViewModel; any other
     * type throws ClassCastException.
     */
    override fun initView() {
        (mBinding as TextPairBinding).nameText.text =
            (mModel as AdLoadingViewModel).reportData().name
        (mBinding as TextPairBinding).typeText.setText(
            (mModel as AdLoadingViewModel).reportData().title
        )
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
