/*
 * Handles video rows in the MediaStore in three ways: it picks the collection URI for the running
 * API level, turns a cursor row into a MediaTrack, and copies a file into DCIM before registering
 * it. saveVideoFile relies on getContentUri for its insert. It then passes the copied file's path
 * to MediaScannerConnection, with ScanCompletedListener as the callback. readVideo works on its
 * own and only reads the current row of a cursor that the caller has already positioned.
 */
package app.media.mediastore

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.media.model.MediaTrack
import app.storage.StorageFiles
import app.support.text.codec.core.ResourceStringDecoder
import java.io.File
import strings.lookup.EncodedStringLookup

class VideoMediaWriter {

    companion object {
        // Runs the string decoder once when the class is loaded.
        init {
            ResourceStringDecoder.decode(byteArrayOf(), 243)
        }
    }

    fun getContentUri(): Uri {
        // From API 29 the URI is requested for a decoded volume name, while older releases fall
        // back to the fixed external video URI.
        var collectionUri: Uri = if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Video.Media.getContentUri(ResourceStringDecoder.decode(byteArrayOf(), 32))
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        return collectionUri
    }

    fun readVideo(context: Context, cursor: Cursor): MediaTrack {
        // id, addTime and length are read with getLong and the other five columns with getString.
        // The values are passed to MediaTrack in the order id, name, path, addTime, mineType,
        // length, title, desc.
        val id = cursor.getLong(cursor.getColumnIndex(EncodedStringLookup.lookup(byteArrayOf(), 202)))
        val name = cursor.getString(cursor.getColumnIndex(ResourceStringDecoder.decode(byteArrayOf(), 77)))
        val path = cursor.getString(cursor.getColumnIndex(EncodedStringLookup.lookup(byteArrayOf(), 225)))
        val title = cursor.getString(cursor.getColumnIndex(ResourceStringDecoder.decode(byteArrayOf(), 232)))
        val desc = cursor.getString(cursor.getColumnIndex(EncodedStringLookup.lookup(byteArrayOf(), 240)))
        val mineType = cursor.getString(
            cursor.getColumnIndex(ResourceStringDecoder.decode(byteArrayOf(), 96))
        )
        val addTime =
            cursor.getLong(cursor.getColumnIndex(ResourceStringDecoder.decode(byteArrayOf(), 46)))
        val length =
            cursor.getLong(cursor.getColumnIndex(ResourceStringDecoder.decode(byteArrayOf(), 236)))
        return MediaTrack(id, name, path, addTime, mineType, length, title, desc)
    }

    fun saveVideoFile(context: Context, path: String): Boolean {
        val contentResolver = context.contentResolver
        // The target path joins the DCIM path, a decoded segment and the source file's name, so
        // the copy keeps the original file name.
        val newFilename = StorageFiles.getDcimPath() + EncodedStringLookup.lookup(byteArrayOf(), 151) + StorageFiles.getFileName(path)

        val actualFilePath = File(newFilename)
        // The copy has to come first, because the values below use the copy's name, absolute path
        // and length. File.length() returns 0 if the file does not exist.
        StorageFiles.copyFile(path, actualFilePath.absolutePath)
        // One millisecond timestamp is stored under three decoded keys, so all three hold the same
        // value.
        val currentTime = System.currentTimeMillis()
        val values = ContentValues()
        // The copy's file name is stored under two different keys.
        values.put(ResourceStringDecoder.decode(byteArrayOf(), 129), actualFilePath.name)
        values.put(ResourceStringDecoder.decode(byteArrayOf(), 167), actualFilePath.name)
        values.put(EncodedStringLookup.lookup(byteArrayOf(), 250), EncodedStringLookup.lookup(byteArrayOf(), 52))
        values.put(ResourceStringDecoder.decode(byteArrayOf(), 243), currentTime)
        values.put(ResourceStringDecoder.decode(byteArrayOf(), 241), currentTime)
        values.put(ResourceStringDecoder.decode(byteArrayOf(), 73), currentTime)
        values.put(EncodedStringLookup.lookup(byteArrayOf(), 29), actualFilePath.absolutePath)
        values.put(EncodedStringLookup.lookup(byteArrayOf(), 113), actualFilePath.length())
        // insert can return null. The result is only written to the debug log on the next line.
        val uri = contentResolver.insert(getContentUri(), values)
        Log.d(EncodedStringLookup.lookup(byteArrayOf(), 209), ResourceStringDecoder.decode(byteArrayOf(), 10) + uri)
        // The scan runs asynchronously with an empty MIME type array, so this method returns
        // before ScanCompletedListener is called.
        MediaScannerConnection.scanFile(
            context,
            arrayOf<String>(actualFilePath.getPath()),
            arrayOf<String>(),
            ScanCompletedListener
        )
        // Every path that reaches this line returns true, while exceptions from the copy or the
        // insert pass up to the caller.
        return true
    }

    // Scan results are ignored.
    object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }
}
