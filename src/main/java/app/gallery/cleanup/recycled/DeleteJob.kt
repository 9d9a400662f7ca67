/*
 * Deletes a recycled page's file, then its database row, on a background IO coroutine.
 */
package app.gallery.cleanup.recycled

import app.storage.FileUtil as DurationUtil
import app.db.entity2.PageEntity
import app.gallery.cleanup.Task
import app.gallery.recycled.RecycledRepository
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteJob(var target: Task.ValueHolder) : Task {
    override fun execute(): Boolean {
        val anyValue = target.value
        // Values that are not a PageEntity are ignored.
        if (anyValue is PageEntity) {
            anyValue.apply {
                GlobalScope.launch(Dispatchers.IO) {
                    // The row is removed only when the file delete reports success, so a failed
                    // delete keeps the record.
                    if (DurationUtil.delete(title)) {
                        RecycledRepository(GalleryDataBase.gDataBase.galleryDao())
                            .delete(anyValue)
                    }
                }
            }
        }
        // Returns true at once, before the background delete runs and whatever it returns.
        return true
    }


}
