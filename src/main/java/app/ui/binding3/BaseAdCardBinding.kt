package app.ui.binding3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout base_ad_card: a news ad card: title, the ad's logo picture, the media [container] and a button line ([footerView]).
 */
class BaseAdCardBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val titleView: TextView = root.findViewById(R.id.base_ad_card_title_view)

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.base_ad_card_image_view)

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.base_ad_card_container)

    @JvmField
    val footerView: TextView = root.findViewById(R.id.base_ad_card_footer_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BaseAdCardBinding {
            val root = inflater.inflate(R.layout.base_ad_card, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): BaseAdCardBinding = BaseAdCardBinding(view)
    }
}
