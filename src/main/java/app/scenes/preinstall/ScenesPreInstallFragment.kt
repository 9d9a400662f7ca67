/*
 * Shows a confirm screen for an ad scene, filled from the activity-scoped ResumeWaitViewModel when
 * the fragment first becomes visible. It sets the title, message and button text, adds an app icon
 * and description when a cached value exists, and points a finger overlay at the confirm button. A
 * press dispatches an event with the view model's params plus one extra entry and reports true
 * through callback. Settings that are not a HomeTabProvider report false instead. Either way
 * callback is cleared after that one report.
 */
package app.scenes.preinstall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import api.model.AdViewMap
import base.ui.fragment.BaseAdFragment
import ad.flow.callback.ResumeWaitViewModel
import app.battery.popup.HomeTabProvider
import app.core.ads.scenes.res.databinding.LinearBindingBase
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import com.tz.gg.zz.utils.FingerHelper
import androidx.lifecycle.ViewModelProvider

class ScenesPreInstallFragment : BaseAdFragment(){
    /**
     * Scoped to the activity, so every fragment in that activity shares this instance and its
     * settings and params.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ResumeWaitViewModel::class.java)
    }

    private val fingerHelper by lazy {
        FingerHelper(ByteStringDecoder.decode(byteArrayOf(), 17), ByteStringDecoder.decode(byteArrayOf(), 179), true, this)
    }

    /**
     * Keeps the view returned by showFinger so onDestroyView can hide it; it stays null if the
     * finger was never shown.
     */
    private var fingerOverlay: View? = null

    /**
     * Set to null after its first report, so a later press or visit sends nothing more.
     */
    var callback: AdViewMap<Fragment, Boolean>? = null


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        LinearBindingBase.inflate(inflater, container, false)

    override fun onFirstVisible() {
        super.onFirstVisible()
        val settings = viewModel.settings
        // Any other settings type leaves nothing to render, so the host gets false at once.
        if (settings !is HomeTabProvider) {
            callback?.onResult(this, false)
            callback = null
        } else {
            (requireBinding() as LinearBindingBase).tvTitle.text = viewModel.settings.getTexts().title
            (requireBinding() as LinearBindingBase).tvContent.text = viewModel.settings.getTexts().message
            (requireBinding() as LinearBindingBase).btnConfirm.text = viewModel.settings.getTexts().buttonText

            settings.cachedValue.get()?.let { app ->
                (requireBinding() as LinearBindingBase).ivAppIcon.setImageDrawable(app.icon)
                (requireBinding() as LinearBindingBase).tvAppDescription.text = app.description
            }

            (requireBinding() as LinearBindingBase).btnConfirm.doOnLayout {
                // The layout pass may come after the fragment is hidden; this skips the overlay in
                // that case.
                if (isVisible) {
                    fingerOverlay = fingerHelper.showFinger(
                        (requireBinding() as LinearBindingBase).clContainer,
                        (requireBinding() as LinearBindingBase).btnConfirm,
                        size = 130f
                    )
                }
            }
        }
        (requireBinding() as LinearBindingBase).btnConfirm.setOnClickListener {
            // The params are copied so the extra entry does not change the view model's own map.
            val params = viewModel.params.toMutableMap()
            params[ByteStringDecoder.decode(byteArrayOf(), 40)] = ByteStringDecoder.decode(byteArrayOf(), 25)
            // The event name is decoded in place from an XOR chain
            val bytes = byteArrayOf()
            for (index in 16 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 144).toByte()
            EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), params)
            callback?.onResult(this, true)
            callback = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.hideFinger(fingerOverlay)
    }

    companion object {
        init {
            // Decoded once when the class loads; the result is not used
            ByteStringDecoder.decode(byteArrayOf(), 121)
        }
    }
}
