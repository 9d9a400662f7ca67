/*
 * Binds each PageEntity into a gallery preview item. The holder loads an image with Glide, using
 * the entity's title value as the source, into the thumbnail view. It shows a clickable overlay
 * only when the entity's path equals a string decoded by StringDecoder.
 */
package app.cleanup.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseBindingAdapter
import com.app.gallery.R
import app.cleanup.ui.databinding.PreviewItemBinding
import app.db.entity2.PageEntity
import com.bumptech.glide.Glide
import lib.strings.StringDecoder

class GalleryPreviewDelegate : BaseBindingAdapter<PageEntity>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanupx_item_gallery_preview, group, false)
        return GalleryPreviewHolder(view)
    }

    inner class GalleryPreviewHolder(view: View) : BindingViewHolder(view) {
        /**
         * Lets code that holds only a holder reach the outer adapter instance.
         */
        val delegate: GalleryPreviewDelegate get() = this@GalleryPreviewDelegate

        override fun bindData(o: Any) {
            val data = o as PageEntity
            val binding = binding as PreviewItemBinding
            // A request at one third of the size is shown first while the full image loads,
            // center-cropped, with the request tied to the thumbnail view's lifecycle.
            Glide.with(binding.thumbnail).load(data.title).thumbnail(.33f).centerCrop()
                .into(binding.thumbnail)
            // Visibility is set in both branches because holders are recycled, so a reused holder
            // never keeps the previous item's overlay state.
            if (data.path == StringDecoder.decode(byteArrayOf(), 140)) {
                binding.overlay.visibility = View.VISIBLE
                binding.overlay.setOnClickListener(ItemClickListener(this))
            } else {
                binding.overlay.visibility = View.GONE
            }
        }
    }
}
