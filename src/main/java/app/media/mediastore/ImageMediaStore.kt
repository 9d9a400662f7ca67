/*
 * Reads photo rows from MediaStore's external images table into MediaTrack objects. It also copies
 * a photo into the DCIM folder and then inserts a row for the copy. getProjection lists exactly
 * the columns that readImageFromCursor looks up, so a cursor queried with it can be read into
 * tracks.
 */
package app.media.mediastore

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.media.model.MediaTrack
import app.storage.StorageFiles
import java.io.File

// The photos' side of MediaStore, as VideoMediaWriter is the videos'.
class ImageMediaStore {

    fun getImageUri(): Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * Each column is read by name below, and getColumnIndexOrThrow throws IllegalArgumentException
     * for any column the cursor lacks.
     */
    fun getProjection(): Array<String> = arrayOf(
        MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
    )

    // One row read like VideoMediaWriter.readVideo: the file's path is the track's artist.
    fun readImageFromCursor(context: Context, cursor: Cursor): MediaTrack? {
        // A row without a file path yields null instead of a track.
        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) ?: return null
        return MediaTrack(
            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)),
            path,
            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)),
            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE)),
            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
        )
    }

    // Puts a recycled photo back under DCIM and into MediaStore.
    fun addImageToGallery(context: Context, path: String): Uri? {
        // Creates the DCIM folder if it is absent, since the copy below writes into it.
        File(StorageFiles.getDcimPath()).mkdirs()
        val file = File(StorageFiles.getDcimPath(), StorageFiles.getFileName(path))
        StorageFiles.copyFile(path, file.absolutePath)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        // Read after the copy, so the size is that of the copied file.
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        // MediaStore keeps DATE_ADDED in seconds, so 5500 ms since the epoch becomes 5.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        // insert returns null when the provider refuses the row, and that null goes to the caller
        // as is.
        return context.contentResolver.insert(getImageUri(), values)
    }
}
