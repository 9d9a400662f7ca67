/*
 * Wraps a single_media_ad root with its picture and media container, each found by id at
 * construction. The constructor is private, so every binding comes from inflate or bind.
 */
package ad.template.render.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout single_media_ad: an ad card of one picture or the ad's media view in [container].
 */
class SingleMediaAdBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.single_media_ad_image_view)

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.single_media_ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SingleMediaAdBinding {
            val root = inflater.inflate(R.layout.single_media_ad, parent, false)
            // When attachToParent is true the root becomes parent's last child, keeping the layout
            // params built by parent during inflation.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SingleMediaAdBinding = SingleMediaAdBinding(view)
    }
}
