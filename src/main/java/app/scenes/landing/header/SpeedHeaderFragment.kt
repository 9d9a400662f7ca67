/*
 * Fills the speed header from the activity-scoped AdLoadingViewModel. It plays a Lottie animation
 * and shows the scene info's code and title. When the scene type is 10 and ScenesManager reports
 * the A test group, the root gets a fixed height. All setup happens in initView, and initData does
 * nothing.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.BaseViewModel
import app.scenes.core.R
import app.scenes.core.databinding.ScenesFragmentLandingHeaderSpeedBinding
import com.app.peldenia.ui.scenes.AdLoadingViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import com.vellafen.peldenia.manager.scenes.ScenesManager
import lib.strings.StringDecoder

class SpeedHeaderFragment : BaseFragment() {

  override fun getLayoutId() = R.layout.scenes_fragment_landing_header_speed

  override fun getViewModel(): BaseViewModel =
    ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(AdLoadingViewModel::class.java)

  override fun initView() {
    val binding = mBinding as ScenesFragmentLandingHeaderSpeedBinding
    binding.lottieAnim.setAnimation(StringDecoder.decode(byteArrayOf(), 232))
    binding.lottieAnim.speed = 1.0f
    // A repeatCount of 1 plays the animation twice: the first run plus one repeat.
    binding.lottieAnim.repeatCount = 1
    binding.lottieAnim.playAnimation()
    binding.tvSpeedNum.text = (mModel as AdLoadingViewModel).sceneInfo().code
    binding.tvSpeedTitle.text = (mModel as AdLoadingViewModel).sceneInfo().title

    if ((mModel as AdLoadingViewModel).sceneInfo().type == 10 && ScenesManager.instance.isABTestA()) {
      val layoutParams = binding.speedRoot.layoutParams
      // This height is in raw pixels, not dp, so its on-screen size varies with screen density.
      layoutParams.height = 300
      binding.speedRoot.layoutParams = layoutParams
      binding.speedRoot.requestLayout()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun initData() {
  }
}
