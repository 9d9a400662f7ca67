/*
 * A view holder for the mini_tile layout. inflate creates the tile and optionally adds it to
 * parent, while bind wraps an existing root. Both end in the constructor, which finds the four
 * views once.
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
 * Binding of layout mini_tile: a small ad tile: picture, title, a subtitle line ([iconView]) and an action line.
 */
class MiniTileBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.mini_tile_image_view)

    @JvmField
    val titleView: TextView = root.findViewById(R.id.mini_tile_title_view)

    @JvmField
    val iconView: TextView = root.findViewById(R.id.mini_tile_icon_view)

    @JvmField
    val actionView: TextView = root.findViewById(R.id.mini_tile_action_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MiniTileBinding {
            val root = inflater.inflate(R.layout.mini_tile, parent, false)
            // addView is used instead of inflating with attach true, which would return the parent
            // rather than the tile's root.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): MiniTileBinding = MiniTileBinding(view)
    }
}
