/*
 * Exposes gallery media items and buckets as live data taken straight from the repository, so
 * whatever the repository posts is what this view model's observers see; the nested factory builds
 * it around that repository.
 */
package app.gallery.recycled

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.bytes.ByteStringDecoder
import app.media.model.MediaTrack
import app.media.model.ProfileEntry
import app.ui.base3.BaseViewModel
import androidx.lifecycle.MutableLiveData

class GalleryViewModel(
    val repository: GalleryRepository
) :  BaseViewModel() {

    val mediaItems: MutableLiveData<List<MediaTrack>> = repository.mediaLiveData
    val buckets: MutableLiveData<List<ProfileEntry>> = repository.bucketsLiveData

    companion object{
        const val initialPage = 0

        init {
            ByteStringDecoder(byteArrayOf(),7)
        }
    }

    // Factory for ViewModel creation
    class Factory(val repository: GalleryRepository) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a GalleryViewModel cast to T, so it should only be
         * asked for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return GalleryViewModel(repository) as T
        }
    }

}
