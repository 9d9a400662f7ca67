/*
 * Looks up the delay test page's views once, when bind is called, and keeps them in public fields.
 * No variables and no component are involved, so the binding gives view access only.
 */
package com.vellafen.peldenia.ui.scenes.model.envelopetest

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_envelope_test: the delay test's page. */
class ScenesFragmentEnvelopeTestBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /** The tip row that shows while the hosts are tested. */
    class ContentLayout(root: View) : ViewDataBinding(null, root, 0) {
        /**
         * ContentLayout wraps the content child as a nested binding, so its tip text is reached as
         * contentLayout.textView.
         */
        @JvmField val textView: TextView = root.findViewById(R.id.envelope_test_tip)
    }

    @JvmField val toolbar: Toolbar = root.findViewById(R.id.envelope_test_toolbar)
    /**
     * The content child is looked up first, and the nested binding then finds the tip inside it.
     */
    @JvmField val contentLayout = ContentLayout(root.findViewById(R.id.envelope_test_content))
    @JvmField val envelopeIcon: ImageView = root.findViewById(R.id.envelope_test_icon)
    @JvmField val lottie: LottieAnimationView = root.findViewById(R.id.envelope_test_lottie)

    companion object {
        // The only way to create this binding, since the constructor is private.
        @JvmStatic
        fun bind(view: View): ScenesFragmentEnvelopeTestBinding = ScenesFragmentEnvelopeTestBinding(view)
    }
}
