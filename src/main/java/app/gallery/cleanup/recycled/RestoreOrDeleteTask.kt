/*
 * Restores one recycled page held in a ValueHolder. The media is written back to the device
 * gallery from its title, and only after that is its row deleted from the recycled store.
 */
package app.gallery.cleanup.recycled

import app.context.AppContext
import app.gallery.cleanup.Task
import app.db.entity2.PageEntity
import app.media.mediastore.ImageMediaStore
import app.media.mediastore.VideoMediaWriter
import app.gallery.recycled.RecycledRepository
import com.vellafen.gallery.datebase.GalleryDataBase

class RestoreOrDeleteTask(
    private var holder: Task.ValueHolder,
) : Task {
    override fun execute(): Boolean {
        val value = holder.value
        // Values that are not a PageEntity are ignored, yet execute still returns true.
        if (value is PageEntity) {
            if (value.isPageFile) {
                val imageMediaStore = ImageMediaStore()
                imageMediaStore.addImageToGallery(AppContext.getApplicationContext(), value.title!!)
                val recycledRepository = RecycledRepository(GalleryDataBase.gDataBase.galleryDao())
                recycledRepository.delete(value)
            } else {
                // Non-page entries are restored as video only when the path starts with a fixed
                // prefix; otherwise the entry stays untouched.
                if(value.path?.startsWith(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 17)) == true){
                    val imageMediaStore = VideoMediaWriter()
                    imageMediaStore.saveVideoFile(AppContext.getApplicationContext(), value.title!!)
                    val recycledRepository = RecycledRepository(GalleryDataBase.gDataBase.galleryDao())
                    recycledRepository.delete(value)
                }
            }
        }
        return true
    }

}
