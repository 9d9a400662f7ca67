/*
 * Only wraps the root view so that callers get a ViewDataBinding for it. It has no fields, so bind
 * cannot fail on a missing id.
 */
package app.scenes.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of layout scenes_fragment_landing_header_one_key_clean: the one-key clean's result header (binds no views). */
class ScenesFragmentLandingHeaderOneKeyCleanBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    companion object {
        @JvmStatic
        fun bind(view: View): ScenesFragmentLandingHeaderOneKeyCleanBinding = ScenesFragmentLandingHeaderOneKeyCleanBinding(view)
    }
}
