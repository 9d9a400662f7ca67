/*
 * Groups a scene's animation page. The Header and ToolbarLayout holders take the title, tip and
 * toolbar views. The Lottie view, status text and task container stay at the top level. All of
 * them are looked up from the one root that bind receives.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_scenes_anim: a scene's animation and steps page. */
class SceneAnimBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * These are plain holders, not bindings. Each one searches the whole page root, so its ids
     * must be unique across the page.
     */
    class Header(root: View) {
        @JvmField val titleText: TextView = root.findViewById(R.id.scene_anim_title)
        @JvmField val tipText: TextView = root.findViewById(R.id.scene_anim_tip)
        @JvmField val tipIndicator: View = root.findViewById(R.id.scene_anim_tip_indicator)
    }

    class ToolbarLayout(root: View) {
        @JvmField val toolbarContainer: View = root.findViewById(R.id.scene_anim_toolbar_container)
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.scene_anim_toolbar)
    }

    @JvmField val header = Header(root)
    @JvmField val toolbarLayout = ToolbarLayout(root)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.scene_anim_lottie)
    @JvmField val statusText: TextView = root.findViewById(R.id.scene_anim_status)
    @JvmField val taskContainer: View = root.findViewById(R.id.scene_anim_task_container)

    companion object {
        @JvmStatic
        fun bind(view: View): SceneAnimBinding = SceneAnimBinding(view)
    }
}
