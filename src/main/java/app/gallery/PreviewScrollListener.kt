/*
 * After a drag starts on the observed list, its horizontal motion is forwarded to the gallery
 * binding's RecyclerView in scaled steps. dx accumulates in the shared refs until it exceeds
 * pageWidth; the ratio plus carry gives whole pixels to scroll, and the fraction is kept for the
 * next step.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import gallery.browse.GalleryAdapter

class PreviewScrollListener(private val gallery: GalleryAdapter, val scrollDistance: Ref.IntRef, val pageWidth: Ref.FloatRef, val carry: Ref.FloatRef): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            gallery.dragMode = GalleryAdapter.GalleryDrag.PREVIEW
        }
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (gallery.dragMode == GalleryAdapter.GalleryDrag.PREVIEW) {
            scrollDistance.element += dx
            if (abs(scrollDistance.element) > pageWidth.element) {
                // E.g. 250 px with pageWidth 100 and carry 0.3 gives 2.8: scroll 2 and keep 0.8 as
                // carry.
                val page = scrollDistance.element / pageWidth.element + carry.element
                val pageDelta = page.toInt()
                carry.element = page - pageDelta
                gallery.binding.recyclerView.scrollBy(pageDelta, 0)
                scrollDistance.element = 0
            }
        }
    }
}
