/*
 * Builds the charge-screen fragment at runtime. It loads a Lottie animation into the layout, wires
 * a popup that opens from a click on the image view, and binds the activity-scoped clock view
 * model and refreshes its texts. It also observes battery charge state and blinks the title on
 * each resume. On first creation only, it adds a child fragment into the container. Strings it
 * needs are rebuilt from byte arrays with a chained XOR pass.
 */
package app.guide.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.anim.text.TextBlinkAnimator as Animator
import app.common.ui.base.fragment.ad.BaseAdFragment
import app.lottie.anim.LottieAnim
import app.lottie.anim.LottieAnimObservable
import app.ui.container.ContainerFragment
import app.battery.charge.BatteryMonitor
import app.config.model.ConfigKeys
import app.guide.tutorial.NewsPopupInitializer as EnvelopeAnimationListener
import app.guide.tutorial.ProgressObserver as LED
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import com.aimandroidfnl.dmkctsbanana.R.id as ViewIds
import app.ad.ui.core.view.databinding.BatChaKlContainerBinding as ProgressBinding
import app.time.clock.ClockController
import app.support.text.codec.core.ResourceStringDecoder
import app.util.kit.ext.lifecycle.helper.AnimationFactory
import com.tz.gg.zz.lock.v.popup.EasyPopup
import kotlinx.coroutines.launch
import lib.strings.StringDecoder

class PopupGuideFragment : BaseAdFragment<ProgressBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. The
     * lazy call runs requireActivity only on first use, after attach.
     */
    private val viewModel: ClockController by lazy { ViewModelProvider(requireActivity()).get(ClockController::class.java) }

    override fun initLayout() {
        // Each byte is chained to the one before it; the first one is keyed with a constant
        val key = byteArrayOf()
        // Walks from the top index down, so each byte is combined with its predecessor while that
        // one is still encoded. For example, with [5, 6], index 1 becomes 6 xor 5 = 3 before index
        // 0 changes.
        for (i in 19 downTo 1) {
            key[i] = (key[i].toInt() xor key[i - 1].toInt()).toByte()
        }
        // The first byte is keyed last because the loop still needed its encoded value.
        key[0] = (key[0].toInt() xor 0xC3).toByte()
        // bindUntilDestroy ends the subscription at destroy, so the composition is never set on a
        // dead binding. The empty error handler leaves the view without animation on failure.
        LottieAnimObservable(LottieAnim(String(key, Charsets.UTF_8), "")).compose(bindUntilDestroy()).subscribe({ binding.lottieView.setComposition(it) }, {})
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate<ProgressBinding>(layoutInflater, LayoutIds.lsc__layout_bat_cha_kl_container, viewGroup, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.run {
            // Posting waits until the image view has been laid out. By then the fragment may have
            // detached, hence the two null guards.
            imageView.post {
                val view = imageView
                view ?: return@post
                context ?: return@post
                val popupWindow = EasyPopup().apply {
                    this.context = requireContext()
                    this.anchorView = null
                    this.layoutId = LayoutIds.lsc__popupwindow_settings
                    this.isOutsideTouchable = true
                    this.isFocusable = false

                    this.onPopupWindowListener = EnvelopeAnimationListener(this@PopupGuideFragment)
                    this.onShowListener = AdStatusNotifier(view)
                    apply()
                }
                // The listener gets both the popup and the view, so the popup is created once and
                // reused for every click.
                view.setOnClickListener(ConfirmClickListener(popupWindow, view))
            }
            // The view model is set on the binding before the refresh is launched, so the binding
            // sees the refreshed texts.
            setViewModel(this@PopupGuideFragment.viewModel)
            scope.launch {
                this@PopupGuideFragment.viewModel.refreshTexts()
            }
            // Each byte is chained to the one before it; the first one is keyed with a constant
            val nameKey = byteArrayOf()
            for (i in 26 downTo 1) {
                nameKey[i] = (nameKey[i].toInt() xor nameKey[i - 1].toInt()).toByte()
            }
            nameKey[0] = (nameKey[0].toInt() xor 0x99).toByte()
            ConfigKeys.instance.keyAHandleInstance.setName(String(nameKey, Charsets.UTF_8))
            // Tied to the view lifecycle, so updates stop once the view is destroyed.
            BatteryMonitor.chargeState.observe(viewLifecycleOwner, LED(this@PopupGuideFragment))
            val observable = Animator()
            observable.duration = 2800
            // The animation restarts on every resume. On destroy it is cancelled through a safe
            // call, since the animator may never have started.
            AnimationFactory.observeLifecycle(viewLifecycleOwner.lifecycle, object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    observable.start(titleView)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    observable.objectAnimator?.cancel()
                }
            })

            // After recreation, the child fragment manager restores the earlier fragment, so
            // adding it again would duplicate it. A null result from createFragment skips the
            // transaction.
            if (savedInstanceState == null) (ContainerFragment.getInstance().createFragment(0, ResourceStringDecoder.decode(byteArrayOf(), 214)))?.let { fragment ->
                val tag = ResourceStringDecoder.decode(byteArrayOf(), 86)
                val fragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.add(ViewIds.container, fragment, tag)
                fragmentTransaction.commit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onActivityCreated, so the title text is in place before the
        // blink animation first starts on resume.
        binding.titleView.text = StringDecoder.decode(byteArrayOf(), 200)
    }

    companion object {
        /**
         * Exposes TAG as a plain static field to Java callers.
         */
        @JvmField
        val TAG: String

        /**
         * Runs once, when the companion is first loaded, and is the only place TAG gets its value.
         */
        init {
            // Each byte is chained to the one before it; the first one is keyed with a constant
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // Same chained pass as above, with the constant on the left of the XOR.
            bytes[0] = (151 xor bytes[0].toInt()).toByte()
            TAG = String(bytes, Charsets.UTF_8)
        }
    }
}
