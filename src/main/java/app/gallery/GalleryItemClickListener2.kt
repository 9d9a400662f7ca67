/*
 * Reacts to a tap on a gallery item: if that position is not already selected, it logs an event
 * and asks the adapter to select it.
 */
package app.gallery

import android.view.View
import app.ui.base2.BaseRecyclerAdapter.OnItemClickListener
import app.media.model.MediaTrack
import app.support.text.codec.core.ResourceStringDecoder
import app.debug.cache.EventDispatcher
import gallery.browse.GalleryAdapter

class GalleryItemClickListener2(private val gallery: GalleryAdapter) : OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, data: Any) {
        // Throws ClassCastException for non-MediaTrack data.
        data as MediaTrack
        if (gallery.state.selectedIndex != position) {
            EventDispatcher.onEvent(ResourceStringDecoder.decode(byteArrayOf(), 87))
            gallery.selectItem(position)
        }
    }
}
