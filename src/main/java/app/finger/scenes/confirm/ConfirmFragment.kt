/*
 * Confirm page fragment. On first visibility it attaches a layout listener and a click listener to
 * the finger button. The finger helper is built lazily, and the finger view it shows is kept so
 * that onDestroyView can hide it.
 */
package app.finger.scenes.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ad.flow.callback.ResumeWaitViewModel
import app.ad.ui.databinding.TaskLayoutBinding
import app.support.text.codec.core.ResourceStringDecoder
import base.ui.fragment.BaseAdFragment
import com.tz.gg.zz.utils.FingerHelper

/**
 * The battery-drain and close-apps popups' confirm page: its button, with the finger guide over it once laid out
 * ([FingerLayoutListener]); a tap confirms (type 1) and resets the popup ([ResetClickListener]).
 */
class ConfirmFragment : BaseAdFragment() {

    /**
     * Set by ConfirmFragments.create before the page is shown; null until then.
     */
    var pendingCallback: ((Fragment, Boolean, Int) -> Unit)? = null

    val fingerHelperProvider = lazy {
        FingerHelper(ResourceStringDecoder.decode(byteArrayOf(), 205), ResourceStringDecoder.decode(byteArrayOf(), 92), true, this)
    }

    /**
     * Holds the view returned by showFinger; it stays null until the layout listener has run.
     */
    var fingerHelper: View? = null

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance.
     */
    val viewModel: ResumeWaitViewModel by lazy { ViewModelProvider(requireActivity()).get(ResumeWaitViewModel::class.java) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        TaskLayoutBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Checking isInitialized first avoids building a helper only to hide a finger that was
        // never shown.
        if (fingerHelperProvider.isInitialized()) fingerHelperProvider.value.hideFinger(fingerHelper)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val button = (binding as TaskLayoutBinding).fingerButton
        button.addOnLayoutChangeListener(FingerLayoutListener(this))
        // Both listeners are attached in onFirstVisible, so they are added once per fragment
        // rather than on every visibility change.
        button.setOnClickListener(ResetClickListener(this))
    }
}
