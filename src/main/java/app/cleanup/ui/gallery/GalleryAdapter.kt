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
import ooooOO0.OOO00O.o0oooo.oOOo0O0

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
                oOOo0O0.ooooOO0(coverImage)
                    .oOoOo00()
                    .o0o00Oo(item.artist)
                    .oooo0o00(0.33f)
                    .oOOo0O0()
                    .o00O0OOO(coverImage)
                val type = item.url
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
