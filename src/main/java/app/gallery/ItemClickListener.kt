/*
 * Reports every gallery item click to EventDispatcher as one fixed decoded event, whatever view,
 * position or recycler view was clicked.
 */
package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.debug.cache.EventDispatcher
import app.support.text.codec.core.ResourceStringDecoder
import com.vellafen.gallery.view.GalleryLayoutManager

object ItemClickListener : GalleryLayoutManager.OnItemClickListener {
		override fun onItemClick(
				recyclerView: RecyclerView?,
				view: View?,
				position: Int
		) {
        EventDispatcher.onEvent(
            ResourceStringDecoder.decode(byteArrayOf(), 195)
        )
		}
}
