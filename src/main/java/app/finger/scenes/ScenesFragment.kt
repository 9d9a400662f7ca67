/*
 * Fills a selection screen's icon, title, message and button text from the settings of an
 * activity-scoped ResumeWaitViewModel when the fragment first becomes visible. A lazily built
 * FingerHelper overlays a pointer on the button once the button has been laid out, and removes it
 * when the view is destroyed. The stored onResult callback is delivered once, either by a button
 * tap through ShareClickListener or by a coroutine after preDelaySeconds. Whichever path runs
 * first sets the field to null, so the other path finds nothing to invoke.
 */
package app.finger.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.ui.fragment.BaseAdFragment
import api.model.AdViewMap
import app.feature.main.module.core.databinding.SelectionBinding
import ad.flow.callback.ResumeWaitViewModel
import app.support.text.codec.core.ResourceStringDecoder
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesFragment : BaseAdFragment() {

    /**
     * Set by newInstance, and set to null right after its first invocation on either path.
     */
    var onResult: AdViewMap<Fragment, Boolean>? = null
    var fingerprintView: View? = null
    /**
     * Scoped to the hosting activity through requireActivity, so it must be read only while the
     * fragment is attached.
     */
    private val viewModelLazy =
        lazy { ViewModelProvider(requireActivity()).get(ResumeWaitViewModel::class.java) }
    val fingerprintHelperLazy =
        lazy {
            FingerHelper(
                ResourceStringDecoder.decode(byteArrayOf(), 205),
                ResourceStringDecoder.decode(byteArrayOf(), 92),
                true,
                this
            )
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return SelectionBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value here creates the helper even when showFinger never ran.
        fingerprintHelperLazy.value.hideFinger(fingerprintView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        (binding as SelectionBinding).appendIntThreeStrings.setImageResource(viewModel.settings.getIconRes())
        (binding as SelectionBinding).appendLongTwo.text = viewModel.settings.content().title
        (binding as SelectionBinding).decodeString.text = viewModel.settings.content().message
        (binding as SelectionBinding).appendAndLogInfoInts.text = viewModel.settings.content().buttonText
        val targetView = (binding as SelectionBinding).appendAndLogInfoInts
        fun showFingerprint() {
            // Skips the pointer if the fragment has been hidden before layout finished.
            if (isVisible) {
                fingerprintView = fingerprintHelperLazy.value.showFinger(
                    (binding as SelectionBinding).LinearBindingBase,
                    (binding as SelectionBinding).appendAndLogInfoInts,
                    size = 130f,
                )
            }
        }
        // The button has final bounds only when it is laid out and no new layout is pending,
        // otherwise the pointer is placed later from a layout change listener.
        if (targetView.isLaidOut && !targetView.isLayoutRequested) {
            showFingerprint()
        } else {
            targetView.addOnLayoutChangeListener(ContinuationResumeLambda(this@ScenesFragment))
        }
        (binding as SelectionBinding).appendAndLogInfoInts.setOnClickListener(ShareClickListener(this@ScenesFragment))
        viewScope.launch {
            // The delay is given in seconds and converted to milliseconds, so a value of 3 waits
            // 3000 ms.
            delay(viewModel.getState().preDelaySeconds * 1000L)
            val result = viewModel.settings.content().result
            onResult?.invoke(this@ScenesFragment, result)
            // Clearing this stops a later button tap from delivering a second result.
            onResult = null
        }
    }

    val viewModel by viewModelLazy

    companion object {

        /**
         * Stores the callback before the fragment is attached.
         */
        fun newInstance(callback: AdViewMap<Fragment, Boolean>): ScenesFragment =
            ScenesFragment().also { it.onResult = callback }
    }
}
