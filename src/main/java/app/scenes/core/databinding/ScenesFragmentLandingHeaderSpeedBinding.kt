/*
 * Looks up the speed header's root view, its Lottie animation and two text views once, when bind
 * wraps the inflated view, and exposes them as Java fields. A missing id throws during bind.
 */
package app.scenes.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_landing_header_speed: the result page's header of the SPEED style. */
class ScenesFragmentLandingHeaderSpeedBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * A child found by id, separate from the root passed to bind.
     */
    @JvmField val speedRoot: View = root.findViewById(R.id.landing_speed_root)
    @JvmField val lottieAnim: LottieAnimationView = root.findViewById(R.id.landing_speed_lottie)
    @JvmField val tvSpeedNum: TextView = root.findViewById(R.id.landing_speed_num)
    @JvmField val tvSpeedTitle: TextView = root.findViewById(R.id.landing_speed_title)

    companion object {
        @JvmStatic
        fun bind(view: View): ScenesFragmentLandingHeaderSpeedBinding = ScenesFragmentLandingHeaderSpeedBinding(view)
    }
}
