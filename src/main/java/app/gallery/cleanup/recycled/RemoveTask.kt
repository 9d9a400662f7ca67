/*
 * Moves one media item into an app-owned recycle directory and then deletes it from MediaStore,
 * reporting the outcome through onResult. execute picks a recycle directory and copies the file
 * named by the track's artist to dir/trackId/fileName. Only after a successful copy does it call
 * deleteFromStore with a RemoveCallback bound to the copy's path. deleteFromStore removes the
 * MediaStore row for the track id and hands a RemoveStatus to that callback, which records the
 * copy or removes the original. A failed copy reports FAILURE, and the store row is left in place.
 */
package app.gallery.cleanup.recycled

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.context.AppContext
import app.gallery.cleanup.Task
import app.media.mediastore.ImageMediaStore
import app.media.mediastore.VideoMediaWriter
import app.media.model.MediaTrack
import app.strings.builder.StringBuilders
import lib.strings.StringDecoder
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import strings.cipher.StringCipher
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class RemoveTask(
    val holder: Task.ValueHolder, val context: Context, var onResult: ((RemoveStatus) -> Unit)?): Task {
    /**
     * Runs once when the companion is first initialised; the decoded value is discarded.
     */
    companion object{
        init {
            StringDecoder.decode(byteArrayOf(), 193)
        }
    }
    /**
     * Returns true whenever it returns normally; the real outcome goes to onResult. If
     * holder.value is not a MediaTrack or its artist is null, nothing is done and onResult is
     * never called.
     */
    override fun execute(): Boolean {
        Log.d(StringDecoder.decode(byteArrayOf(), 70), StringDecoder.decode(byteArrayOf(), 57))
        val value = holder.value
        if (value is MediaTrack) {
            val artist = value.artist
            if (artist != null) {
                val appContext = AppContext.getContext()
                var result = false
                // A NullPointerException from the state query is swallowed, and the state is taken
                // as an empty string.
                val externalStorageState: String = try {
                    Environment.getExternalStorageState()
                } catch (e: NullPointerException) {
                    ""
                }
                // Prefer a recycle directory on external storage, otherwise fall back to the cache directory
                var recycleDir: File? = run {
                    // The external directory is used only when the storage state matches and the
                    // permission check returns 0 (PackageManager.PERMISSION_GRANTED); otherwise
                    // the block yields null.
                    if (StringCipher.decode(byteArrayOf(), 161) == externalStorageState
                        && appContext.checkCallingOrSelfPermission(StringDecoder.decode(byteArrayOf(), 116)) == 0
                    ) {
                        val baseDir = File(
                            File(Environment.getExternalStorageDirectory(), StringCipher.decode(byteArrayOf(), 11)),
                            StringCipher.decode(byteArrayOf(), 253)
                        )
                        val appDir = File(File(baseDir, appContext.packageName), StringDecoder.decode(byteArrayOf(), 203))
                        if (!appDir.exists()) {
                            // return@run null leaves only the run block, so execute continues with
                            // the cacheDir fallback.
                            if (!appDir.mkdirs()) {
                                Log.d(StringDecoder.decode(byteArrayOf(), 158), StringCipher.decode(byteArrayOf(), 21))
                                return@run null
                            }
                            try {
                                // The extra file is made only when the app directory was just
                                // created; a failure here is logged and the copy still goes ahead.
                                File(appDir, StringDecoder.decode(byteArrayOf(), 23)).createNewFile()
                            } catch (e: IOException) {
                                Log.d(StringCipher.decode(byteArrayOf(), 205), StringCipher.decode(byteArrayOf(), 225))
                            }
                        }
                        val dir = File(appDir, StringCipher.decode(byteArrayOf(), 196))
                        if (!dir.exists() && !dir.mkdirs()) {
                            Log.d(StringDecoder.decode(byteArrayOf(), 203), StringDecoder.decode(byteArrayOf(), 239))
                            null
                        } else {
                            dir
                        }
                    } else {
                        null
                    }
                }
                // Fallback order: external recycle directory, then cacheDir, then a path built
                // from the package name.
                if (recycleDir == null) {
                    recycleDir = appContext.cacheDir
                }
                if (recycleDir == null) {
                    val path = StringBuilders.appendDecoded(
                        byteArrayOf(), 139,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 42)).append(appContext.packageName)
                    )
                    val tag = StringCipher.decode(byteArrayOf(), 16)
                    val message = String.format(StringDecoder.decode(byteArrayOf(), 206), path)
                    Log.d(tag, message)
                    // This last-resort directory is not created here; the parentFile mkdirs call
                    // before the copy creates it together with the track folder.
                    recycleDir = File(path)
                }
                val absolutePath = recycleDir.absolutePath
                val separator = StringCipher.decode(byteArrayOf(), 33)
                // For /sdcard/DCIM/a.jpg this is max(12, -1) + 1 = 13, giving a.jpg; a name with
                // neither separator gives max(-1, -1) + 1 = 0 and is kept whole.
                val fileName = artist.substring(
                    Math.max(artist.lastIndexOf('/'), artist.lastIndexOf('\\')) + 1
                )

                // each item under its own id, so that files of one name from two folders keep both copies
                val outPath = absolutePath + separator + value.trackId + separator + fileName
                Log.d(StringDecoder.decode(byteArrayOf(), 40), StringDecoder.decode(byteArrayOf(), 255) + outPath)
                val source = value.artist!!
                // Copy the original file into the recycle directory
                try {
                    val sourceFile = File(source)
                    // Only an existing, readable regular file is copied; anything else leaves
                    // result false, so FAILURE is reported and deleteFromStore is skipped.
                    if (sourceFile.exists() && sourceFile.isFile && sourceFile.canRead()) {
                        val input = FileInputStream(source)
                        File(outPath).parentFile?.mkdirs()
                        val output = FileOutputStream(outPath)
                        // Copies in 1024-byte chunks until read returns -1; result becomes true
                        // only after all bytes are written and both streams are closed.
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (-1 == read) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                        input.close()
                        output.flush()
                        output.close()
                        result = true
                    }
                } catch (e: Exception) {
                    // Any exception during the copy is logged and leaves result false.
                    Log.d(StringCipher.decode(byteArrayOf(), 180), StringDecoder.decode(byteArrayOf(), 30) + e.message)
                }
                Log.d(StringDecoder.decode(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 215) + result)
                if(result){
                    // The callback gets outPath so it can record where the copy lives, and this
                    // task so it can forward the status to onResult.
                    deleteFromStore(value,RemoveCallback(outPath, this,
                        value))
                } else onResult?.invoke(RemoveStatus.FAILURE)

            }

        }
        return true
    }

      /**
       * Deletes the MediaStore row whose id is media.trackId, from the image collection for local
       * tracks and the video collection otherwise. onResult is never called when artist is null or
       * empty.
       */
      fun deleteFromStore( media: MediaTrack, onResult: (RemoveStatus) -> Unit){
        if (media.isLocalUrl) {
            val o1 = ImageMediaStore()
            val ctx: Context = context
            val artist = media.artist
            if (artist != null && artist.isNotEmpty()) {
              val applicationContext = ctx.getApplicationContext()
                val contentResolver: ContentResolver = applicationContext.getContentResolver()
                val uri: Uri = o1.getImageUri()
                // trackId!! throws if the track has no id; ContentUris.withAppendedId appends that
                // id to the collection uri.
                val trackId = media.trackId!!
                val withAppendedId: Uri = ContentUris.withAppendedId(uri, trackId)
                try {
                    contentResolver.delete(withAppendedId, null, null)
                    Log.d(
                        StringCipher.decode(byteArrayOf(), 205),
                        StringDecoder.decode(byteArrayOf(), 107) + media.artist
                    )
                } catch (e: Exception) {
                    // On API 29+, only an Activity can launch the system prompt carried by a
                    // RecoverableSecurityException; it uses request code 100 and passes the artist
                    // path in the options bundle. REJECT_BY_PERMISSION is reported at once, before
                    // the user answers. For any other exception nothing is reported before the
                    // return.
                    if (Build.VERSION.SDK_INT >= 29 && e is RecoverableSecurityException && ctx is Activity) {
                        val bundle = Bundle()
                        bundle.putString(
                            StringCipher.decode(byteArrayOf(), 158),
                            media.artist
                        )
                        ctx.startIntentSenderForResult(
                            e.getUserAction()
                                .actionIntent.intentSender, 100, null, 0, 0, 0, bundle
                        )
                        onResult(RemoveStatus.REJECT_BY_PERMISSION)
                    }
                    Log.d(
                        StringCipher.decode(byteArrayOf(), 127),
                        StringCipher.decode(byteArrayOf(), 111) + media.artist
                    )
                    return

                }
                // Reached only when delete did not throw; the returned row count is not checked.
                onResult(RemoveStatus.REMOVED)
            }

        } else {
            val o1 = VideoMediaWriter()
            val ctx: Context = context
            val artist = media.artist
            if (artist != null && artist.isNotEmpty()) {

                val contentResolver: ContentResolver = ctx.getContentResolver()
                val contentUri: Uri = o1.getContentUri()
                val trackId = media.trackId!!
                val withAppendedId: Uri = ContentUris.withAppendedId(contentUri, trackId)

                try {
                    contentResolver.delete(withAppendedId, null, null)
                    Log.d(
                        StringDecoder.decode(byteArrayOf(), 135),
                        StringDecoder.decode(byteArrayOf(), 33) + media.artist
                    )
                } catch (e: Exception) {
                        // Unlike the image branch, any exception below API 29, or a
                        // non-recoverable one, is still reported as REMOVED. A recoverable one
                        // launches the prompt only from an Activity, with no options bundle, and
                        // otherwise reports nothing.
                        if (Build.VERSION.SDK_INT< 29 || e !is RecoverableSecurityException) {
                            onResult(RemoveStatus.REMOVED)
                        }else{
                            if (ctx is Activity) {
                                ctx.startIntentSenderForResult(
                                    e.getUserAction().actionIntent.intentSender, 100, null, 0, 0, 0, null
                                )
                                onResult(RemoveStatus.REJECT_BY_PERMISSION)
                            }
                        }
                    Log.d(
                        StringCipher.decode(byteArrayOf(), 47),
                        StringDecoder.decode(byteArrayOf(), 72) + media.artist
                    )

                    return
                }
                onResult(RemoveStatus.REMOVED)
            }
        }

    }

}
