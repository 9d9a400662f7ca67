/*
 * Header fragment that shares an activity-scoped NetworkCheckViewModel with its host. initView
 * turns one text view into an underlined, debounced link that navigates with a
 * WifiListPostcardSetter callback. initObserver rewrites a second text view with a device count
 * whenever the view model's devices list changes. Because the view model comes from the activity's
 * ViewModelProvider, other fragments of the same activity get the same instance.
 */
package app.networkcheck.landing.header

import android.graphics.Paint
import androidx.lifecycle.ViewModelProvider
import app.junk.R
import app.junk.databinding.LandingHeaderBinding
import app.permission.request.ArouterNavigator
import app.permission.request.setDebouncedClickAction
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel
import app.support.text.codec.core.ResourceStringDecoder
import strings.lookup.EncodedStringLookup

/**
 * 首页 头部 - 网络检测
 */
class NetworkCheckHeaderFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_network_check

    override fun getViewModel(): EventViewModel =
        ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory()).get(
            NetworkCheckViewModel::class.java)

    override fun initView() {
        val binding = mBinding as LandingHeaderBinding
        binding.appendAndLogInfoInts.text = ResourceStringDecoder.StringDecoder.decode(byteArrayOf(),115)
        binding.appendAndLogInfoInts.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.appendAndLogInfoInts.setDebouncedClickAction {
            ArouterNavigator.navigateWithExtraCallback(requireContext(), EncodedStringLookup.decode(byteArrayOf(),246), EncodedStringLookup.decode(byteArrayOf(),15),WifiListPostcardSetter(this))
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        // The observer below is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // and is not added twice when the view is recreated.
        super.initObserver()
        (mModel as NetworkCheckViewModel).devices.observe(this@NetworkCheckHeaderFragment.viewLifecycleOwner) { devices ->
            val deviceCount = devices?.size ?: 0
            // A null devices list counts as 0, so a three-item list puts 3 between the two decoded
            // text pieces and a null list puts 0 there.
            val countText = StringBuilder().apply {
                append(EncodedStringLookup.decode(byteArrayOf(),19))
                append(deviceCount).append(EncodedStringLookup.decode(byteArrayOf(),26))
            }.toString()
            
            with((mBinding as LandingHeaderBinding).appendIntTwo) {
                text = countText
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
