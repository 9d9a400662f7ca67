/*
 * Purges recycled pages whose expiry lies more than seven days back. It loads every page from the
 * gallery database, then deletes the stored file and afterwards the row for each expired one,
 * counting the removals.
 */
package app.gallery.cleanup.recycled

import android.util.Log
import app.debug.cache.EventDispatcher
import app.storage.FileUtil as FileDeleter
import app.gallery.cleanup.Task
import app.gallery.recycled.RecycledRepository
import app.gallery.util.DateUtil
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecycledDataJob : Task {

    override fun execute(): Boolean {
        val galleryDao = GalleryDataBase.gDataBase.galleryDao()
        val recycledRepository = RecycledRepository(galleryDao)
        // The scan runs on the IO dispatcher, so execute returns true before any page is checked
        // or removed.
        GlobalScope.launch(Dispatchers.IO) {
            val pageList = recycledRepository.dao.loadAllPages()
            Log.d(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 94),
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 152) + pageList.size)
            var removeCount = 0
            // Entries held for more than seven days are removed for good
            pageList.forEach { page ->
                if (DateUtil.daysSince(page.expiry) > 7) {
                    // A page 8 days past expiry is counted and removed, while one exactly 7 days
                    // past is kept.
                    removeCount++
                    Log.d(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 89),
                        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 210) + page.title)
                    FileDeleter.delete(page.title)
                    recycledRepository.delete(page)
                }
            }
            // Zero removals send nothing; otherwise the count, as a string, is put into params
            // under a key and dispatched with EventDispatcher.instance.
            if(removeCount>0){
                val count = removeCount.toString()
                val params = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOo0O0(byteArrayOf(), 56, count)
                params.put(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 206), count)
                ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oo00OO0(byteArrayOf(), 75, EventDispatcher.instance, params)
            }
        }
        return true
    }
}
