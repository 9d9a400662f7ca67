/*
 * Follows the same counting approach as ImageQuery, but for videos. It builds a ProfileEntry from
 * the current cursor row, sets a domain value taken from the lookup, and counts the MediaStore
 * external videos that match the row's name. readVideo runs the count through the ContentResolver,
 * using the three columns from getProjection and the name as the single selection argument. The
 * caller's cursor is only read, never moved or closed.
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

class VideoQuery {
    /**
     * Three column names are decoded on every call, always in the same order.
     */
    fun getProjection(): Array<String>? {
        var columns = ArrayList<String>()
        columns.add(EncodedStringLookup.lookup(byteArrayOf(), 249))
        columns.add(ResourceStringDecoder.decode(byteArrayOf(), 218))
        columns.add(ResourceStringDecoder.decode(byteArrayOf(), 110))
        return columns.toTypedArray()
    }


    fun readVideo(context: Context, cursor: Cursor): ProfileEntry {
        val entry = ProfileEntry()
        val area =
            cursor.getString(cursor.getColumnIndex(ResourceStringDecoder.decode(byteArrayOf(), 243)))
        val img = cursor.getString(cursor.getColumnIndex(EncodedStringLookup.lookup(byteArrayOf(), 18)))
        // This value is used only as the start of the selection built for the query below.
        val selectionPrefix = ResourceStringDecoder.decode(byteArrayOf(), 118)

        val region =
            cursor.getString(cursor.getColumnIndex(EncodedStringLookup.lookup(byteArrayOf(), 117)))
        entry.name = area
        entry.label = img
        entry.region = region
        // Unlike ImageQuery, this class also sets domain, and the value comes from the lookup
        // rather than from the cursor.
        entry.domain = EncodedStringLookup.lookup(byteArrayOf(), 112)

        // This is always the fixed external URI, whereas VideoMediaWriter.getContentUri picks the
        // URI by API level.
        val videoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // Counts the videos that share this entry's name.
        context.contentResolver.query(
            videoUri,
            getProjection(),
            DecodedStringBuilder.appendDecoded(byteArrayOf(), 75, DecodedStringBuilder.start(selectionPrefix)),
            arrayOf<String>(area),
            null
        )?.use { countCursor ->
            val count: Int = countCursor.count
            // If the query returns null, the block is skipped and level keeps the value that
            // ProfileEntry() gave it.
            entry.level = count
            // The cursor is closed here inside the block, and use closes it again when the block
            // ends.
            if (!countCursor.isClosed) {
                countCursor.close()
            }

        }
        return entry
    }
}
