/*
 * Wraps an inflated preview view and finds each of its views by id once, when bind is called.
 * Because the fields are non-null, an id missing from the layout throws there; nothing is bound to
 * variables, hence the null component and zero local fields.
 */
package app.cleanup.gallery.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_activity_preview: the recycle bin's preview pager, its page index and time, its buttons. */
class CleanupxActivityPreviewBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.preview_pager)
    @JvmField val pageIndexText: TextView = root.findViewById(R.id.preview_page_index)
    @JvmField val timeText: TextView = root.findViewById(R.id.preview_time)
    /**
     * previewButton holds the preview_restore view and galleryButton the preview_delete view.
     */
    @JvmField val previewButton: TextView = root.findViewById(R.id.preview_restore)
    @JvmField val galleryButton: TextView = root.findViewById(R.id.preview_delete)
    @JvmField val closeButton: ImageView = root.findViewById(R.id.preview_close)

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupxActivityPreviewBinding = CleanupxActivityPreviewBinding(view)
    }
}
