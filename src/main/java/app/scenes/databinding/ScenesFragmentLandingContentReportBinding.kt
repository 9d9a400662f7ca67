/*
 * Gives callers the report layout's scene-name TextView, found once when bind wraps an inflated
 * view; a view without that id throws at once.
 */
package app.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_landing_content_report: the scene that the speed test's result recommends. */
class ScenesFragmentLandingContentReportBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val sceneNameTv: TextView = root.findViewById(R.id.landing_report_scene_name)

    companion object {
        @JvmStatic
        fun bind(view: View): ScenesFragmentLandingContentReportBinding = ScenesFragmentLandingContentReportBinding(view)
    }
}
