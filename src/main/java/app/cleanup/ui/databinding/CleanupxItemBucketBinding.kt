package app.cleanup.ui.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_item_bucket: an album's cover, name and video mark, or its empty placeholder. */
class CleanupxItemBucketBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val imageContainer: View = root.findViewById(R.id.bucket_image_container)
    @JvmField val coverImage: ImageView = root.findViewById(R.id.bucket_cover)
    @JvmField val emptyPlaceholder: View = root.findViewById(R.id.bucket_empty)
    @JvmField val label: TextView = root.findViewById(R.id.bucket_label)
    @JvmField val icon: ImageView = root.findViewById(R.id.bucket_video_icon)

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupxItemBucketBinding = CleanupxItemBucketBinding(view)
    }
}
