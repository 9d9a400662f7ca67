package app.gallery

import gallery.browse.GalleryAdapter

/**
 * Functional wrapper to handle selection events for thumbnails
 * within the gallery view.
 *
 * @param gallery Reference to the parent [GalleryAdapter] that holds
 *                the tracks and handles the selection.
 */
internal class ThumbnailSelector(private val gallery: GalleryAdapter):(Int)->Unit {

    /**
     * Handles the selection of a thumbnail.
     *
     * @param index The index of the selected item within [GalleryAdapter.tracks].
     */
    override fun invoke(index: Int) {
        // Retrieve the associated media item and dispatch selection behavior
        with(gallery.tracks[index]) {
            gallery.onThumbnailSelected(this)
        }
    }
}
