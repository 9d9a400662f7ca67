package app.gallery

import android.view.View
import app.album.guide.VideoDialogFragment
import app.db.entity2.PageEntity
import app.util.text.codec.bytes.ByteStringDecoder
import app.ui.base2.BaseRecyclerAdapter
import gallery.preview.PreviewActivity

/**
 * Click listener for thumbnail items of the [host] activity.
 *
 * When a thumbnail is tapped, this class looks up the item at the tapped
 * position and shows a [VideoDialogFragment] for its title.
 *
 * @param host The [PreviewActivity] that hosts the parent UI.
 */
class ThumbnailClickListener(private val host: PreviewActivity) :
    BaseRecyclerAdapter.OnItemClickListener<Any?> {

    /**
     * Called when a thumbnail item is clicked.
     *
     * @param v The view that was clicked.
     * @param position Index of the clicked item.
     * @param data Associated [PageEntity] object for the clicked thumbnail.
     */
    override fun onItemClick(v: View, position: Int, data: Any?) {
        // The tapped PageEntity; the cast checks its type, the value is not used
        val item = data as PageEntity

        // Show a dialog for the title of the item at this position
        VideoDialogFragment(host.previewItems[position].title!!)
            .show(host.supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(), 71))
    }
}
