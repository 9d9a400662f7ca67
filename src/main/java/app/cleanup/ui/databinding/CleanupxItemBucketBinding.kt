/*
 * Holds an album row's empty placeholder, image container, cover, icon and label, each found once
 * in the root that bind receives. bind builds a new object and repeats the lookups on every call.
 * A missing id or a different view type makes construction throw, because each field is non-null.
 */
package app.cleanup.ui.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_item_bucket: an album of the picker, its cover, name and video mark. */
class CleanupxItemBucketBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val emptyPlaceholder: View = root.findViewById(R.id.bucket_empty_placeholder)

    @JvmField
    val imageContainer: View = root.findViewById(R.id.bucket_image_container)

    @JvmField
    val coverImage: ImageView = root.findViewById(R.id.bucket_cover)

    @JvmField
    val icon: View = root.findViewById(R.id.bucket_icon)

    @JvmField
    val label: TextView = root.findViewById(R.id.bucket_label)

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupxItemBucketBinding = CleanupxItemBucketBinding(view)
    }
}
