/*
 * Wraps an inflated delay-result layout and finds its RecyclerView once, in bind. A missing id
 * throws there, because the field is non-null.
 */
package app.scenes.core.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_landing_header_envelope: the delay test's result, its hosts by delay. */
class ScenesFragmentLandingHeaderEnvelopeBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.landing_envelope_list)

    companion object {
        @JvmStatic
        fun bind(view: View): ScenesFragmentLandingHeaderEnvelopeBinding = ScenesFragmentLandingHeaderEnvelopeBinding(view)
    }
}
