package app.gallery

import androidx.lifecycle.Observer
import browse.ui.screen.GalleryAdapter
import app.media.model.MediaTrack

class ListObserver<T>(private val owner: GalleryAdapter) : Observer<T> {
    override fun onChanged(value: T) {
        val newList = value as List<MediaTrack>?
        owner.items.clear()
        owner.items.addAll(newList!!)
        owner.refreshItems()
        owner.pagerAdapter().setItems(owner.items)
        owner.thumbAdapter().setItems(owner.items)
        owner.pagerAdapter().notifyDataSetChanged()
        owner.thumbAdapter().notifyDataSetChanged()
    }
}
