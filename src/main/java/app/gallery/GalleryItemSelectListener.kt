/*
 * Stateless singleton that reports one fixed event to EventDispatcher each time the gallery layout
 * selects an item, ignoring the recycler, view and position it receives.
 */
package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.gallery.view.GalleryLayoutManager
import app.debug.cache.EventDispatcher

object GalleryItemSelectListener : GalleryLayoutManager.OnItemSelectedListener {
    override fun onItemSelected(recycler: RecyclerView?, itemView: View?, position: Int) {
        EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 51))
    }
}
