/*
 * Holds the six views of the one-key clean's result content: root layout, animation, title,
 * description, scene name and content. bind looks up each view once by id in an already inflated
 * view, so that view must hold all six ids.
 */
package app.module.scenes.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_landing_content_one_key_clean: the one-key clean's result content. */
class LandingContentBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val rootLayout: ViewGroup = root.findViewById(R.id.landing_one_key_root)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.landing_one_key_lottie)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.landing_one_key_title)
    @JvmField val tvDesc: TextView = root.findViewById(R.id.landing_one_key_desc)
    @JvmField val tvSceneName: TextView = root.findViewById(R.id.landing_one_key_scene_name)
    @JvmField val tvContent: TextView = root.findViewById(R.id.landing_one_key_content)

    companion object {
        @JvmStatic
        fun bind(view: View): LandingContentBinding = LandingContentBinding(view)
    }
}
