/*
 * Shows an empty-screen page whose Lottie animation, blinking hint text, settings popup and sized
 * ad slot are set up across the fragment's callbacks. initLayout loads the animation, and
 * onViewCreated sets the hint text. onActivityCreated logs an event, builds the popup once the
 * settings button is laid out, and binds the activity-scoped view model. It also observes the
 * charge state, starts and stops the blink with the view lifecycle, and loads the ad. Every view
 * is reached through requireBinding cast to the binding type inflated in createBinding.
 */
package app.feature.emptyscreen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.anim.text.TextBlinkAnimator
import com.common.core.lottie.loader.LottieLoader
import app.lottie.anim.LottieAnim as LottieRequest
import base.ui.fragment.BaseAdFragment as BaseBindingFragment
import app.debug.cache.EventLogger as LockEventLogger
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.ad.ui.core.view.databinding.EmptyScreenBinding as FragmentOpenListBinding
import com.feature.lock.vm.empty.EmptyScreenViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import app.ui.host.ViewGroupHost as AdContainer
import ad.load.impl.AdLoader as BannerAdLoader
import app.battery.charge.BatteryMonitor as EventHub
import app.feature.emptyscreen.view.PopupDismissListener as SettingsPopupListener
import app.feature.emptyscreen.view.PopupButtonClickListener as ShowSettingsPopupClickListener
import app.feature.emptyscreen.view.ProgressObserver as EmptyScreenEventObserver
import app.feature.emptyscreen.view.AdPopupHolder as EmptyScreenAdListener
import app.feature.emptyscreen.view.NewsEventConsumer as EmptyScreenAdCallback
import com.toolkit.android.arch.lifecycle.ext.addLifecycleObserver
import com.tz.gg.zz.lock.v.popup.EasyPopup
import codec.text.StringCodec
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 空屏页面：播放 Lottie 动画，提供设置弹窗，并加载广告位
 */
class EmptyScreenFragment : BaseBindingFragment() {

    /**
     * Scoped to the activity, so this fragment shares one EmptyScreenViewModel instance with
     * anything else using that activity's provider. It is created lazily on first access, which
     * needs the fragment to be attached.
     */
    val lazyViewModel: EmptyScreenViewModel by lazy {
        ViewModelProvider(requireActivity())[EmptyScreenViewModel::class.java]
    }

    override fun initLayout() {
        val bytes = byteArrayOf()
        // Undoes a chained XOR over 20 bytes, last to first, then unmasks the first byte with a
        // fixed key to rebuild the animation name.
        for (i in 19 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 195).toByte()
        val animationName = String(bytes, Charsets.UTF_8)
        val request = LottieRequest(animationName, "")
        // The load is given bindUntilDestroy() from the base class. Each composition emitted is
        // set on the binding's animation view.
        val compositionObservable = LottieLoader(request).load(bindUntilDestroy())
        compositionObservable.subscribeBy(onNext = {
            (requireBinding() as FragmentOpenListBinding).animationView.setComposition(it)
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Passes false so the inflated view is not added to the container here.
        return DataBindingUtil.inflate<FragmentOpenListBinding>(inflater, LayoutIds.ec__layout_empty_screen, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bytes = byteArrayOf()
        // The same chained-XOR decode over 16 bytes gives the event name logged below.
        for (i in 15 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 234).toByte()
        LockEventLogger.log(String(bytes, Charsets.UTF_8))
        val settingsButton = (requireBinding() as FragmentOpenListBinding).settingsButton
        // Deferred with post so the popup is built only after the button has been laid out. The
        // null and context checks skip setup if the fragment has detached in the meantime.
        settingsButton.post {
            val v: ImageView? = settingsButton
            if (v != null && context != null) {
                val popup = EasyPopup().apply {
                    oOOO0oO0 = false
                    oo00Oo0 = requireContext()
                    o0Ooo0o0 = null
                    // Uses the settings popup layout. CardScreenPopupInitializer wires its close
                    // item, and SettingsPopupListener is given the button.
                    oooOO0Oo = LayoutIds.cs__popupwindow_settings
                    o00ooo = true
                    OooO = CardScreenPopupInitializer(this@EmptyScreenFragment)
                    oO0OOoO0 = SettingsPopupListener(v)
                }
                // The popup is set up once here. Every later click on the button hands this same
                // popup to the click listener.
                popup.o0oooo()
                v.setOnClickListener(ShowSettingsPopupClickListener(popup, v))
            }
        }
        val vm = lazyViewModel
        (requireBinding() as FragmentOpenListBinding).setVm(vm)
        // Tied to viewLifecycleOwner, so the observer follows the view's lifecycle rather than the
        // fragment's.
        EventHub.chargeState.observe(viewLifecycleOwner, EmptyScreenEventObserver<Any?>(this))
        val animator = TextBlinkAnimator()
        animator.duration = 2800L
        // The blink starts on every resume with a 2800 ms duration. Its animator is cancelled when
        // the view lifecycle is destroyed; the safe call does nothing if no animator exists yet.
        viewLifecycleOwner.lifecycle.addLifecycleObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animator.objectAnimator?.cancel()
            }

            override fun onResume(owner: LifecycleOwner) {
                animator.start(
                    (requireBinding() as FragmentOpenListBinding).hintText
                )
            }
        })
        val adLoader = BannerAdLoader.instance
        val adBytes = byteArrayOf()
        // A chained-XOR decode over 12 bytes yields the ad slot passed to loadSized.
        for (i in 11 downTo 1) {
            adBytes[i] = (adBytes[i].toInt() xor adBytes[i - 1].toInt()).toByte()
        }
        adBytes[0] = (adBytes[0].toInt() xor 77).toByte()
        val adSlot = String(adBytes, Charsets.UTF_8)
        val adContainer = (requireBinding() as FragmentOpenListBinding).adContainer
        // The ad goes into the binding's adContainer, wrapped in a host, with this fragment as
        // owner. EmptyScreenAdListener and EmptyScreenAdCallback receive the load events and the
        // result.
        adLoader.loadSized(adSlot, AdContainer(adContainer), this, EmptyScreenAdListener(), onResult = EmptyScreenAdCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after the base class's view setup, so the binding is available for the hint text.
        super.onViewCreated(view, savedInstanceState)
        (requireBinding() as FragmentOpenListBinding).hintText.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 25)
    }

    companion object {
        /**
         * Makes a single StringCodec.decode call when the companion is first initialized.
         */
        init {
            StringCodec.decode(byteArrayOf(), 99)
        }
    }
}
