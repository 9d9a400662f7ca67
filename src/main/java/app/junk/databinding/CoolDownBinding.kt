/*
 * Only bind builds it. The constructor finds every view once, grouping some under small holder
 * classes that search either the whole root or one container.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_cool_down: the phone-cooling scene's page. */
class CoolDownBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    class InsideDisplay(root: View) {
        @JvmField val forestScoreCoolDown: TextView = root.findViewById(R.id.cool_down_score)
    }

    class BackDisplay(root: View) {
        @JvmField val backgroundView: View = root.findViewById(R.id.cool_down_toolbar_container)
        @JvmField val ivBack: Toolbar = root.findViewById(R.id.cool_down_toolbar)
    }

    /**
     * Content searches only inside cool_down_content, so its title id must live in that container.
     */
    class Content(@JvmField val root: View) {
        @JvmField val title: TextView = root.findViewById(R.id.cool_down_tip)
    }

    /**
     * InsideDisplay and BackDisplay are handed the page root, so their ids may sit anywhere in the
     * layout.
     */
    @JvmField val coolDownInsideDisplay = InsideDisplay(root)
    @JvmField val forestCoolBackDisplay = BackDisplay(root)
    @JvmField val content = Content(root.findViewById(R.id.cool_down_content))
    @JvmField val forestCoolDownDisplay: TextView = root.findViewById(R.id.cool_down_temperature)
    @JvmField val lottieLayout: LottieAnimationView = root.findViewById(R.id.cool_down_lottie)

    companion object {
        @JvmStatic
        fun bind(view: View): CoolDownBinding = CoolDownBinding(view)
    }
}
