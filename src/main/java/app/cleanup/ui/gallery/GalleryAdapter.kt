/*
 * Binds MediaTrack items into gallery cells. Glide loads each item's artist value as a
 * center-cropped bitmap, and an overlay is shown only when the item's url equals one fixed string
 * value. As in the bucket list, BaseBindingAdapter owns the items and the listener, and debounced
 * clicks report the item at the row's current layout position.
 */
package app.cleanup.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseBindingAdapter
import app.permission.request.setDebouncedClickAction
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.cleanup.ui.databinding.NewsItemBinding
import app.media.model.MediaTrack
import com.bumptech.glide.Glide

class GalleryAdapter : BaseBindingAdapter<MediaTrack>() {

    inner class GalleryViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.setDebouncedClickAction {
                itemClickListener?.let { clickListener ->
                    val position = layoutPosition
                    clickListener.onItemClick(it, position, adapter.getItems()[position] as MediaTrack)
                }
            }
        }

        override fun bindData(data: Any) {
            val item = data as MediaTrack
            with(binding as NewsItemBinding) {
                Glide.with(coverImage)
                    .asBitmap()
                    .load(item.artist)
                    .sizeMultiplier(0.33f)
                    .centerCrop()
                    .into(coverImage)
                val type = item.url
                // Visibility is set in both branches so that a recycled cell never keeps the
                // overlay of the item it showed before.
                if (type == o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 49)) {
                    overlay.visibility = View.VISIBLE
                } else {
                    overlay.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_gallery, group, false)

        return GalleryViewHolder(view)
    }
}
