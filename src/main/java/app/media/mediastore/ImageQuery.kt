/*
 * Builds a ProfileEntry from the current row of an image cursor, then sets its level to the number
 * of MediaStore external images matching that row's name. readImage copies three string columns
 * onto the entry, then queries the ContentResolver using the columns from getProjection, with the
 * name as the only selection argument. The caller must have already positioned the cursor on a
 * row, and readImage reads it without moving or closing it.
 */
package app.media.mediastore

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.media.model.ProfileEntry
import app.util.strings.codec.DecodedStringBuilder
import app.support.text.codec.core.ResourceStringDecoder
import strings.lookup.EncodedStringLookup

class ImageQuery {

    /**
     * The decoder produces the four column names fresh on every call, always in the same order.
     */
    fun getProjection(): Array<String>? {
        var columns = ArrayList<String>()
        columns.add(ResourceStringDecoder.decode(byteArrayOf(), 44))
        columns.add(ResourceStringDecoder.decode(byteArrayOf(), 120))
        columns.add(ResourceStringDecoder.decode(byteArrayOf(), 45))
        columns.add(ResourceStringDecoder.decode(byteArrayOf(), 1))
        return columns.toTypedArray()
    }

    fun readImage(context: Context, cursor: Cursor): ProfileEntry {
        val entry = ProfileEntry()
        val area = cursor.getString(cursor.getColumnIndex(EncodedStringLookup.lookup(byteArrayOf(), 40)))
        val img = cursor.getString(cursor.getColumnIndex(EncodedStringLookup.lookup(byteArrayOf(), 125)))
        // This value is used only below, as the start of the selection string for the count query.
        val selectionPrefix = ResourceStringDecoder.decode(byteArrayOf(), 27)

        val region = cursor.getString(cursor.getColumnIndex(EncodedStringLookup.lookup(byteArrayOf(), 124)))
        entry.name = area
        entry.label = img
        entry.region = region

        val imageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Counts the images that share this entry's name.
        context.contentResolver.query(
            imageUri,
            getProjection(),
            DecodedStringBuilder.appendDecoded(byteArrayOf(), 130, DecodedStringBuilder.start(selectionPrefix)),
            arrayOf<String>(area),
            null
        )?.use { countCursor ->
            val count: Int = countCursor.count
            // If the query returns null, the block is skipped and level keeps the value that
            // ProfileEntry() gave it.
            entry.level = count
            // The count cursor is closed here inside the block, and use closes it again when the
            // block ends.
            if (!countCursor.isClosed) {
                countCursor.close()
            }

        }
        return entry
    }
}
