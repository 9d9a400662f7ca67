/*
 * Holds a gallery thumbnail's cover image and overlay, found once in the root that bind receives.
 * A missing id makes construction throw, since both fields are non-null.
 */
package app.cleanup.ui.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_item_gallery: a gallery thumbnail and its video overlay. */
class NewsItemBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val coverImage: ImageView = root.findViewById(R.id.gallery_item_cover)
    @JvmField val overlay: View = root.findViewById(R.id.gallery_item_overlay)

    companion object {
        @JvmStatic
        fun bind(view: View): NewsItemBinding = NewsItemBinding(view)
    }
}
