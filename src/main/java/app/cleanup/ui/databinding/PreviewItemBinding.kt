/*
 * Wraps a preview card view that is already inflated and looks up its thumbnail and overlay
 * children once, when it is built, so that holders read them as fields.
 */
package app.cleanup.ui.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_item_gallery_preview: a photo card and its video overlay. */
class PreviewItemBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val thumbnail: ImageView = root.findViewById(R.id.gallery_preview_thumbnail)
    @JvmField val overlay: View = root.findViewById(R.id.gallery_preview_overlay)

    companion object {
        // bind neither inflates nor attaches anything, so view must already be the card's root.
        @JvmStatic
        fun bind(view: View): PreviewItemBinding = PreviewItemBinding(view)
    }
}
