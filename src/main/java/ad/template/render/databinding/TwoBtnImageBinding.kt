/*
 * Resolves the six views of a two_btn_image root by id once, when the binding is built. iconView
 * is typed only as View, so callers cast it for anything beyond View. inflate and bind both end in
 * the private constructor.
 */
package ad.template.render.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout two_btn_image: an ad card with title, subtitle, picture ([actionView]), media [containerView], footer and a second button ([iconView]).
 */
class TwoBtnImageBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val titleView: TextView = root.findViewById(R.id.two_btn_image_title_view)

    @JvmField
    val subtitleView: TextView = root.findViewById(R.id.two_btn_image_subtitle_view)

    @JvmField
    val actionView: ImageView = root.findViewById(R.id.two_btn_image_action_view)

    @JvmField
    val containerView: FrameLayout = root.findViewById(R.id.two_btn_image_container_view)

    @JvmField
    val footerView: TextView = root.findViewById(R.id.two_btn_image_footer_view)

    @JvmField
    val iconView: View = root.findViewById(R.id.two_btn_image_icon_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TwoBtnImageBinding {
            val root = inflater.inflate(R.layout.two_btn_image, parent, false)
            // Added after inflation so the returned binding wraps the card's root, not parent; a
            // null parent leaves it detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): TwoBtnImageBinding = TwoBtnImageBinding(view)
    }
}
