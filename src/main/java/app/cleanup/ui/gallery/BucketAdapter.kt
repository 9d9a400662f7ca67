/*
 * Binds ProfileEntry items into bucket tiles in a RecyclerView. Each tile shows a rounded cover
 * that Glide loads from the entry's region, or an empty placeholder when region is null or empty,
 * plus the entry's label and an icon shown only when hasDomain() is true. BaseBindingAdapter
 * supplies the item list, the click listener and the binding, while this class inflates the
 * cleanupx_item_bucket layout and fills its views. Clicks are debounced and report the view, the
 * row's layout position and the item at that position.
 */
package app.cleanup.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.AdStatusNotifier as DimenUtils
import app.ui.base3.BaseBindingAdapter
import app.permission.request.setDebouncedClickAction
import com.aimandroidfnl.dmkctsbanana.R.drawable as GalleryIds
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.cleanup.ui.databinding.CleanupxItemBucketBinding
import app.media.model.ProfileEntry
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide

class BucketAdapter : BaseBindingAdapter<ProfileEntry>() {

    inner class BucketViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.setDebouncedClickAction {
                itemClickListener?.let { clickListener ->
                    val position = layoutPosition
                    clickListener.onItemClick(it, position, adapter.getItems()[position] as ProfileEntry)
                }
            }
        }

        override fun bindData(data: Any) {
            val model = data as ProfileEntry
            // The options round the corners by 8 dp and make Glide decode at 300×300 dp, converted
            // to pixels by DimenUtils.dpToPx, so the bitmap size does not follow the view's
            // measured size.
            val corners = RoundedCorners(DimenUtils.dpToPx(8f))
            val options = RequestOptions()
                .transform(corners)
                .override(DimenUtils.dpToPx(300f), DimenUtils.dpToPx(300f))
            val album = model.region
            // Without a cover path only the empty placeholder is shown
            if (album?.isNotEmpty() != true) {
                (binding as CleanupxItemBucketBinding).emptyPlaceholder.visibility = View.VISIBLE
                (binding as CleanupxItemBucketBinding).imageContainer.visibility = View.GONE
            } else {
                (binding as CleanupxItemBucketBinding).emptyPlaceholder.visibility = View.GONE
                (binding as CleanupxItemBucketBinding).imageContainer.visibility = View.VISIBLE
                Glide.with((binding as CleanupxItemBucketBinding).coverImage)
                    .asBitmap()
                    .load(album)
                    .apply(options)
                    .placeholder(GalleryIds.cleanup_gallery_images_placeholder)
                    .error(GalleryIds.cleanup_gallery_images_placeholder)
                    .into((binding as CleanupxItemBucketBinding).coverImage)
            }
            (binding as CleanupxItemBucketBinding).label.text = model.label
            // Both branches set visibility because a recycled holder would otherwise keep the icon
            // state of the row it showed before.
            if (model.hasDomain()) {
                (binding as CleanupxItemBucketBinding).icon.visibility = View.VISIBLE
            } else {
                (binding as CleanupxItemBucketBinding).icon.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_bucket, group, false)

        return BucketViewHolder(view)
    }
}
