/*
 * Mirrors each list emitted by the observed LiveData into the owning adapter's tracks, then hands
 * that same list to both the image and thumbnail adapters and redraws them in full.
 */
package app.gallery

import androidx.lifecycle.Observer
import gallery.browse.GalleryAdapter
import app.media.model.MediaTrack

class ListObserver<T>(private val owner: GalleryAdapter) : Observer<T> {
    override fun onChanged(value: T) {
        val newList = value as List<MediaTrack>?
        owner.tracks.clear()
        // A null emission throws here, after the previous tracks have already been cleared.
        owner.tracks.addAll(newList!!)
        owner.refreshItems()
        owner.imageAdapter.setData(owner.tracks)
        owner.thumbnailAdapter.setData(owner.tracks)
        owner.imageAdapter.notifyDataSetChanged()
        owner.thumbnailAdapter.notifyDataSetChanged()
    }
}
