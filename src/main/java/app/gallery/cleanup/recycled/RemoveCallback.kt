/*
 * Handles the RemoveStatus that RemoveTask.deleteFromStore reports after the recycle-bin copy
 * exists, branching on the status ordinal. Ordinal 0 records the copy at path in the recycle
 * repository, then forwards the status to task.onResult. Ordinal 1 forwards the status first, then
 * deletes the original file or directory named by media's artist. Any other ordinal is ignored,
 * and nothing is forwarded.
 */
package app.gallery.cleanup.recycled

import app.log.Logger as LogUtil
import app.db.entity2.PageEntity
import app.media.model.MediaTrack
import app.gallery.recycled.RecycledRepository
import lib.strings.StringDecoder
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlin.jvm.internal.Lambda
import strings.cipher.StringCipher
import java.io.File
import java.io.IOException

/**
 * media is typed Any and is cast to MediaTrack inside each handled branch, so anything else throws
 * ClassCastException when ordinal 0 or 1 arrives.
 */
class RemoveCallback(
         val path: String,
        val task: RemoveTask, val media: Any
) : Lambda<Unit>(1),
    (RemoveStatus) -> Unit {
    override fun invoke(status: RemoveStatus) {
        when (status.ordinal) {
            0 -> {
                // Record the copied file in the recycle bin
                val type = if ((media as MediaTrack).isLocalUrl) {
                    StringCipher.decode(byteArrayOf(), 118)
                } else if (media.isRemoteUrl) {
                    StringDecoder.decode(byteArrayOf(), 186)
                } else {
                    null
                }
                val repository = RecycledRepository(GalleryDataBase.gDataBase.galleryDao())
                val trackId: Long = media.trackId!!
                repository.insert(PageEntity(trackId, path, media.size, type, System.currentTimeMillis()))
                task.onResult?.invoke(status)
            }
            1 -> {
                task.onResult?.invoke(status)

                // kill old asset file
                val path= (media as MediaTrack).artist
                if(path!=null){
                    val file=File(path)
                    if(file.isFile){
                        try{
                            file.delete()
                        }catch (e:java.lang.Exception){
                            LogUtil.e(
                               "FileUtils deleteFile failed,file=$path")
                        }
                    }else{
                        try{
                            // Anything that is not a regular file goes through deleteRecursively,
                            // which signals failure by returning false rather than throwing.
                            if(!file.deleteRecursively()){
                                LogUtil.e(
                                    "FileUtils deleteFile-dir failed,file=$path")
                            }
                        }catch(e: IOException){
                            LogUtil.e(
                                "FileUtils deleteFile-dir failed,file=$path")
                        }

                    }

                }

            }
        }
    }
}
