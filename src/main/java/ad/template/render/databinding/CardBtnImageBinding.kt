/*
 * Wraps an inflated card_btn_image root and looks up its title, picture, media container and
 * action views once, in the constructor. inflate and bind are the only ways to build one.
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
 * Binding of layout card_btn_image: an ad card with title, picture, media [containerView] and an action line.
 */
class CardBtnImageBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val titleView: TextView = root.findViewById(R.id.card_btn_image_title_view)

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.card_btn_image_image_view)

    @JvmField
    val containerView: FrameLayout = root.findViewById(R.id.card_btn_image_container_view)

    @JvmField
    val actionView: TextView = root.findViewById(R.id.card_btn_image_action_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardBtnImageBinding {
            // Inflated without attaching so the layout's own root is returned; parent still
            // supplies layout params. With attachToParent true and a null parent the view stays
            // detached.
            val root = inflater.inflate(R.layout.card_btn_image, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CardBtnImageBinding = CardBtnImageBinding(view)
    }
}
