/*
 * Gives ad renderers typed access to the icon, title, picture and action views of a
 * render_tip_native root, looked up once per binding. bind over an existing root performs the same
 * lookups as inflate.
 */
package ad.template.render.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout render_tip_native: a small native ad tip: icon, title, picture and an action button.
 */
class RenderTipNativeBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val iconView: ImageView = root.findViewById(R.id.render_tip_native_icon_view)

    @JvmField
    val titleView: TextView = root.findViewById(R.id.render_tip_native_title_view)

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.render_tip_native_image_view)

    @JvmField
    val actionView: TextView = root.findViewById(R.id.render_tip_native_action_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RenderTipNativeBinding {
            // Inflating against parent applies its layout params, while attachToParent decides on
            // the next line whether the tip is added.
            val root = inflater.inflate(R.layout.render_tip_native, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): RenderTipNativeBinding = RenderTipNativeBinding(view)
    }
}
