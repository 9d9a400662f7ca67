/*
 * Looks up the title, picture, media container and footer of a simple_ad root once, when the
 * binding is constructed, and keeps them as Java-visible fields. It passes no binding component
 * and no observed fields to ViewDataBinding.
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
 * Binding of layout simple_ad: a plain ad card: title, picture, the [container] of the ad's media view and a footer line.
 */
class SimpleAdBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val titleView: TextView = root.findViewById(R.id.simple_ad_title_view)

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.simple_ad_image_view)

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.simple_ad_container)

    @JvmField
    val footerView: TextView = root.findViewById(R.id.simple_ad_footer_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SimpleAdBinding {
            val root = inflater.inflate(R.layout.simple_ad, parent, false)
            // Attaching by hand keeps the returned root the inflated card even when it is added to
            // parent.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SimpleAdBinding = SimpleAdBinding(view)
    }
}
