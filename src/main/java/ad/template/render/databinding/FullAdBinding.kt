/*
 * Builds a holder over an inflated full_ad root and resolves its seven views by id once, at
 * construction. Each field is non-null, so a root lacking one of these ids fails while the binding
 * is built.
 */
package ad.template.render.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout full_ad: the full-screen native ad card, with its icon, title, subtitle, picture,
 * action button, the [container] of the ad's own media view and an animated hint ([animationView]).
 */
class FullAdBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * The animated hint view; the binding does not start or stop it.
     */
    @JvmField
    val animationView: LottieAnimationView = root.findViewById(R.id.full_ad_animation)

    @JvmField
    val iconView: ImageView = root.findViewById(R.id.full_ad_icon)

    @JvmField
    val titleView: TextView = root.findViewById(R.id.full_ad_title)

    @JvmField
    val subtitleView: TextView = root.findViewById(R.id.full_ad_subtitle)

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.full_ad_image)

    @JvmField
    val actionView: TextView = root.findViewById(R.id.full_ad_action)

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.full_ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FullAdBinding {
            // parent is passed only for layout params. Attaching is done by hand afterwards, so
            // the returned root is the card itself, not the parent.
            val root = inflater.inflate(R.layout.full_ad, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FullAdBinding = FullAdBinding(view)
    }
}
