/*
 * Wraps an inflated result header, finding its title and product texts by id once when bind runs.
 * A missing id throws NullPointerException, and no variables are bound.
 */
package app.main.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_landing_header_default: the plain header of a result page. */
class LandingHeaderBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val tvTitle: TextView = root.findViewById(R.id.landing_header_title)
    @JvmField val tvProduct: TextView = root.findViewById(R.id.landing_header_product)

    companion object {
        @JvmStatic
        fun bind(view: View): LandingHeaderBinding = LandingHeaderBinding(view)
    }
}
