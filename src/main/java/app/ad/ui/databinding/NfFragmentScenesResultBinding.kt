/*
 * Inflates the scene result layout and keeps its animation view and two text views, each looked up
 * once in the constructor. The fields are non-null, so a layout missing one of the three ids
 * throws there.
 */
package app.ad.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout nf_scenes_result_page: the popup's result page (its animation, the scene's name and result). */
class NfFragmentScenesResultBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField val tipsAnimation: LottieAnimationView = root.findViewById(R.id.scenes_result_animation)
    @JvmField val sceneName: TextView = root.findViewById(R.id.scenes_result_name)
    @JvmField val sceneResult: TextView = root.findViewById(R.id.scenes_result_text)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NfFragmentScenesResultBinding {
            val root = inflater.inflate(R.layout.nf_scenes_result_page, parent, false)
            // A null parent is skipped, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return NfFragmentScenesResultBinding(root)
        }
    }
}
