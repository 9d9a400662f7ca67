package app.gallery

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import gallery.browse.GalleryAdapter

/**
 * Listens for scroll events and keeps the thumbnail strip of the
 * gallery in step while a thumbnail drag is active.
 *
 * This listener updates the dragging state, carries fractional scroll
 * offsets over, and scrolls the gallery to its offset when the scroll settles.
 *
 * @param gallery Reference to the host [GalleryAdapter] instance.
 * @param scaleRef Mutable float holder with the scaling factor applied to scroll deltas.
 * @param offsetRef Mutable float holder for fractional scroll offsets.
 */
internal class GalleryScrollListener(
    private val gallery: GalleryAdapter,
    private val scaleRef: Ref.FloatRef,
    private val offsetRef: Ref.FloatRef
) : RecyclerView.OnScrollListener() {

    /**
     * Called when the scroll state changes.
     *
     * Detects whether the user has initiated dragging and, once idle,
     * scrolls the gallery to the current offset.
     *
     * @param recyclerView The recycler view triggering the change.
     * @param newState New scroll state (IDLE, DRAGGING, or SETTLING).
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // When user starts dragging, set state flag to THUMBNAIL
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
            gallery.dragMode = GalleryAdapter.GalleryDrag.THUMBNAIL

        // When the scroll stops and drag was captured, scroll to the offset
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            if (gallery.dragMode == GalleryAdapter.GalleryDrag.THUMBNAIL)
                with(gallery.scrollInfo().offset) {
                    gallery.scrollToOffset(this)
                }
    }

    /**
     * Called whenever the list scrolls (either programmatically or manually).
     *
     * Scales pixel deltas by [scaleRef], keeps the fractional remainder in
     * [offsetRef], and scrolls the thumbnail strip by the whole pixels.
     *
     * @param recyclerView The scrolled [RecyclerView].
     * @param dx Horizontal scroll delta.
     * @param dy Vertical scroll delta (unused).
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Only apply sync logic if dragging originated from thumbnails
        if (gallery.dragMode == GalleryAdapter.GalleryDrag.THUMBNAIL) {
            val offset = with(offsetRef) { element += dx * scaleRef.element; element.toInt() }

            // Adjust offsetRef and synchronize thumbnails
            offsetRef.element -= offset
            with(gallery.binding) {
                thumbnails.scrollBy(offset, 0)
            }
        }
    }
}
