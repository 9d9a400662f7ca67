/*
 * Shows MediaTrack items as previews, each with a center-cropped Glide thumbnail and an overlay
 * toggled by the track's url. GalleryViewHolder forwards debounced row clicks to the base
 * adapter's itemClickListener, passing the current position and item.
 */
package app.cleanup.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseBindingAdapter
import app.permission.request.setDebouncedClickAction
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.cleanup.ui.databinding.PreviewItemBinding
import app.media.model.MediaTrack
import com.bumptech.glide.Glide
import app.support.text.codec.core.ResourceStringDecoder

class GalleryAdapter2() : BaseBindingAdapter<MediaTrack>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = inflater.inflate(LayoutIds.cleanupx_item_gallery_preview, parent, false)

        return GalleryViewHolder(itemView)
    }

    inner class GalleryViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            // The position is resolved at click time, so the item stays correct after rows move.
            itemView.setDebouncedClickAction { view ->
                itemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as MediaTrack)
            }
        }

        override fun bindData(any: Any) {
            val data = any as MediaTrack
            // The image comes from the artist field. thumbnail(0.33f) first shows the same image
            // at a third of its size while the full load finishes.
            Glide.with((binding as PreviewItemBinding).thumbnail)
                .load(data.artist)
                .thumbnail(0.33f)
                .centerCrop()
                .into((binding as PreviewItemBinding).thumbnail)
            // Both branches are set, so a recycled row always resets the overlay for its new
            // track.
            if (data.url == ResourceStringDecoder.decode(byteArrayOf(), 61)) {
                (binding as PreviewItemBinding).overlay.setVisibility(View.VISIBLE)
            } else {
                (binding as PreviewItemBinding).overlay.setVisibility(View.GONE)
            }
        }
    }
}
