/*
 * Shows a landing screen for one scene: an intro Lottie clip plays while the title and description
 * are hidden, then the clip moves on to its main range and the text appears. initView reads header
 * text, the first scene id and its name from the activity-scoped AdLoadingViewModel. It wires a
 * click on the scene name to start that scene, and fills tvContent with text chosen by that id,
 * some of it built around a random number with an enlarged, tinted part. A popup anchored to
 * tvSceneName is shown once that view is laid out and is removed in onDestroyView, with popupView
 * holding the current one between those calls.
 */
package landing.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.peldenia.manager.scenes.ScenesManager
import app.module.scenes.R
import app.module.scenes.databinding.LandingContentBinding
import app.module.base.ui.fragment.BaseFragment
import com.app.peldenia.ui.scenes.AdLoadingViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import app.scenes.lib.common.EventReporter
import app.model.pair.TaggedValue as AdItem
import app.ad.adapter.NativeAdAdapter
import landing.content.AdStatusConsumer2 as NativeAdCallback
import com.app.datalib.helper.LottieOverlay
import app.adapter.ItemAdapter
import app.base.core.di.component.holder.AppComponentHolder
import lib.strings.StringDecoder
import app.text.StringHelper
import o00ooo.oo0OoOOO.o0oooo

class LandingCleanFragment : BaseFragment<AdLoadingViewModel, LandingContentBinding>() {

    private val componentLazy = lazy {
        ItemAdapter().apply {
            addAdapter(AdItem::class, NativeAdAdapter(requireActivity(), NativeAdCallback))
        }
    }
    /**
     * Created on first read of popupController, which happens in the doOnLayout callback or in
     * onDestroyView.
     */
    private val viewModelLazy = lazy { LottieOverlay() }

    private val popupController: LottieOverlay by viewModelLazy

    private val binding: LandingContentBinding
        get() = mBinding as LandingContentBinding

    /**
     * Last view returned by showAt, kept so a later layout callback or onDestroyView can remove it
     * before it is replaced or the view goes away.
     */
    private var popupView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_one_key_clean
    }

    override fun getViewModel(): AdLoadingViewModel {
        // With the activity as owner, every fragment of that activity that asks this way gets the
        // same AdLoadingViewModel instance, so header and scene data are shared.
        return ViewModelProvider(requireActivity(), AdLoadingViewModelFactory())
            .get(AdLoadingViewModel::class.java)
    }

    override fun initData() {
    }

    override fun initView() {
        // Runs before any text is set; it hides tvTitle and tvDesc, which stay hidden until the
        // intro range ends or is cancelled.
        playAnimation()
        binding.tvTitle.text = mModel.headerInfo().title()

        binding.tvDesc.text = mModel.headerInfo().subtitle()

        val list = mModel.sceneItems()

        // Only the first scene item and the first scene id are used. A null list turns the value
        // into null, while an empty non-null list makes get(0) throw.
        val sceneInfo = list?.get(0)?.sceneInfo

        val scenesList = mModel.sceneConfig().sceneIds()

        val scenesId: Int? = scenesList?.get(0)

        val scenesName: String? =
            scenesId?.let { mModel.sceneConfig().sceneName(it) }

        binding.tvSceneName.text = scenesName
        binding.tvSceneName.setOnClickListener {
            // Scene 19 also reports an action before its scene starts; a null id makes the click
            // do nothing.
            if (scenesId == 19) {
                EventReporter.trackAction()
            }
            if (scenesId != null) {
                ScenesManager.getInstance().startScene(requireContext(), scenesId)
            }
        }

        // The range is inclusive, so the value is one of 400 through 700, e.g. 523. The same value
        // goes into both the sentence and the highlight, so the highlight can be found inside the
        // sentence.
        val splashValue = (400..700).random()

        // The branch is picked by the first scene id. A null or unlisted id falls to else, which
        // shows the first item's thumbUrl, or empty text when that is null.
        binding.tvContent.text = when (scenesId) {
            2 -> SpannableString(o0oooo.oOOoOo00(byteArrayOf(), 47))

            21 -> {
                val builder = StringBuilder()
                StringHelper.appendLabelThenNumber(byteArrayOf(), 104, builder, splashValue)
                val content = StringHelper.appendTextAndBuild(byteArrayOf(), 235, builder)
                val highlight = StringHelper.appendTextAndBuild(
                    byteArrayOf(), 252,
                    StringBuilder().append(splashValue)
                )
                // Color.parseColor throws on a string it cannot parse, and a color that parses to
                // 0 skips the styling below.
                val colorRes = Color.parseColor(o0oooo.oOOoOo00(byteArrayOf(), 137))
                val spannable = SpannableString(content)
                // enlarge and tint the part that starts with the random value
                if (highlight != null && colorRes != 0) {
                    // indexOf gives -1 when the highlight is not inside content, and then no span
                    // is set. For example, start 10 with a 5-character highlight styles indices 10
                    // up to but not including 15.
                    val start = content.indexOf(highlight)
                    if (start >= 0) {
                        // The true flag makes 24 a size in density-independent pixels rather than
                        // raw pixels.
                        spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + highlight.length, 33)
                        StringHelper.setColorSpan(colorRes, spannable, start, start + highlight.length, 33)
                    }
                }
                spannable
            }

            22 -> SpannableString(StringDecoder.decode(byteArrayOf(), 37))

            23 -> SpannableString(StringDecoder.decode(byteArrayOf(), 79))

            24 -> SpannableString(StringDecoder.decode(byteArrayOf(), 48))

            6 -> SpannableString(StringDecoder.decode(byteArrayOf(), 29))

            25 -> {
                val builder = StringBuilder()
                // Same steps as scene 21, but the sentence is built with appendTextThenNumber and
                // different text parts.
                StringHelper.appendTextThenNumber(byteArrayOf(), 105, builder, splashValue)
                val content = StringHelper.appendTextAndBuild(byteArrayOf(), 59, builder)
                val highlight = StringHelper.appendTextAndBuild(
                    byteArrayOf(), 179,
                    StringBuilder().append(splashValue)
                )
                val colorRes = Color.parseColor(o0oooo.oOOoOo00(byteArrayOf(), 78))
                val spannable = SpannableString(content)
                if (highlight != null && colorRes != 0) {
                    val start = content.indexOf(highlight)
                    if (start >= 0) {
                        spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + highlight.length, 33)
                        StringHelper.setColorSpan(colorRes, spannable, start, start + highlight.length, 33)
                    }
                }
                spannable
            }

            12 -> SpannableString(StringDecoder.decode(byteArrayOf(), 220))

            19 -> {
                val content = StringDecoder.decode(byteArrayOf(), 71)
                val keys = arrayOf(o0oooo.oOOoOo00(byteArrayOf(), 27))
                val spannable = SpannableString(content)
                // keys holds one entry. A null key is skipped, and a key not found in content
                // breaks out of the loop, so no later key would be styled.
                for (key in keys) {
                    if (key != null) {
                        val start = content.indexOf(key)
                        if (start < 0) {
                            break
                        }
                        spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + key.length, 33)
                    }
                }
                spannable
            }

            else -> sceneInfo?.thumbUrl
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the popup added to rootLayout by the doOnLayout callback, so it does not outlive
        // the fragment's view.
        popupController.removeFromParent(popupView)
    }

    fun playAnimation() {
        binding.tvTitle.visibility = View.GONE
        binding.tvDesc.visibility = View.GONE
        val lottieView = binding.lottieView
        lottieView.setAnimation(o0oooo.oOOoOo00(byteArrayOf(), 110))
        lottieView.speed = 1f
        // A repeatCount of 1 plays the 0 to 30 frame range twice before onAnimationEnd fires.
        lottieView.repeatCount = 1
        lottieView.setMinAndMaxFrame(0, 30)
        lottieView.addAnimatorListener(AnimationEndListener(lottieView, this))
        lottieView.playAnimation()
        // place the popup once its anchor has been laid out
        binding.tvSceneName.doOnLayout {
            // The old popup is removed first so that, if this runs again, only one popup stays on
            // screen.
            popupController.removeFromParent(popupView)
            // The offset is 5dp converted to pixels and rounded: with density 3.0, 3.0 * 5 + 0.5 =
            // 15.5 truncates to 15.
            popupView = popupController.showAt(
                binding.rootLayout, binding.tvSceneName, 9,
                (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * 5.0f + 0.5f).toInt(),
                150f
            )
        }
    }

    /**
     * Hands over from the intro range to showPopupView on both end and cancel, so the text appears
     * even if the clip is stopped early.
     */
    private class AnimationEndListener(
        private val animationView: LottieAnimationView,
        private val fragment: LandingCleanFragment
    ) :
        AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            // All listeners are removed before the next range plays. Otherwise this listener would
            // fire again when frames 30 to 268 finish and restart that range in a loop.
            animationView.removeAllAnimatorListeners()
            fragment.showPopupView()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationView.removeAllAnimatorListeners()
            fragment.showPopupView()
        }
    }

    private fun showPopupView() {
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvDesc.visibility = View.VISIBLE
        val lottieView = binding.lottieView
        // Picks up at frame 30, where the intro stopped. repeatCount is still 1 from
        // playAnimation, so this range also plays twice.
        lottieView.setMinAndMaxFrame(30, 268)
        lottieView.playAnimation()
    }
}
