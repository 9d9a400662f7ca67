/*
 * Looks up the page's views once when built: inflate makes the layout's root, bind wraps it, and
 * the constructor finds each view by id, including the card's nested binding.
 */
package app.game.scratch.module.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.game.scratch.module.R
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

/**
 * Binding of layout game_scratch_fragment_scratchers: the scratch card page, with its header (wallet), the
 * layer the won coin flies in ([point]) and the card ([awardPan], layout game_scratch_layout_award_pan).
 */
class GameScratchFragmentScratchersBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    /**
     * Each lookup is checked against the non-null type, so a layout missing one of these ids fails
     * when the binding is built.
     */
    @JvmField
    val header: CommonHeaderToolbar = root.findViewById(R.id.scratch_header)

    @JvmField
    val point: FrameLayout = root.findViewById(R.id.scratch_point)

    /**
     * The card binding searches inside the scratch_award_pan view, so its ids resolve within that
     * subtree.
     */
    @JvmField
    val awardPan: GameScratchLayoutAwardPanBinding =
        GameScratchLayoutAwardPanBinding.bind(root.findViewById(R.id.scratch_award_pan))

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GameScratchFragmentScratchersBinding {
            // The root is inflated unattached and added by hand, so a null parent simply leaves it
            // unattached.
            val root = inflater.inflate(R.layout.game_scratch_fragment_scratchers, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): GameScratchFragmentScratchersBinding = GameScratchFragmentScratchersBinding(null, view)
    }
}
