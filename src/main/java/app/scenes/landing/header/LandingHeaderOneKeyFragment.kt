/*
 * Header fragment for the one-key screen that inflates its layout and attaches to the same
 * activity-scoped AdLoadingViewModel as LandingHeaderCleanFragment. Its view and data hooks do no
 * work.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.ad.adapter.NativeAdAdapter
import app.ad.model.BooleanResumeConsumer
import app.scenes.R
import com.app.peldenia.ui.scenes.AdLoadingViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel
import app.adapter.ItemAdapter as MultiTypeAdapter
import landing.content.AdStatusConsumer2 as NativeAdCallback

class LandingHeaderOneKeyFragment : BaseFragment() {
    // Adapter with the native ad item binder, built on first use.
    val viewModelLazy = lazy {
        MultiTypeAdapter().apply {
            this.register(
                BooleanResumeConsumer::class,
                NativeAdAdapter(requireActivity(), NativeAdCallback)
            )
        }
    }

    /**
     * ViewModelProvider keeps one AdLoadingViewModel per activity, so the factory made on each
     * call is used only on the first call.
     */
    override fun getViewModel(): EventViewModel =
        ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(
            AdLoadingViewModel::class.java
        )

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_one_key_clean
    }


    override fun initView() {

    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
