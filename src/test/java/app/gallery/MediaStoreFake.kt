/*
 * In-memory ContentProvider standing in for MediaStore. Rows are copies of the inserted
 * ContentValues, kept in insertion order, and each gets an _ID. A query returns every row as a
 * MatrixCursor holding only the requested columns, and a delete removes rows by the id at the end
 * of the URI.
 */
package app.gallery

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore

/** MediaStore on the test device (Robolectric has none): the rows a test inserts, queried, and deleted by id. */
class MediaStoreFake : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // An id is the row count plus one, so the first insert gets 1 and the third gets 3.
        val id = rows.size + 1L
        // ContentValues(values) copies the caller's values, so changing them afterwards leaves the
        // stored row as it was.
        rows += ContentValues(values).apply { put(MediaStore.MediaColumns._ID, id) }
        return ContentUris.withAppendedId(uri, id)
    }

    /**
     * Selection, arguments and sort order are not used: every stored row is returned in insertion
     * order, with its values read in projection order.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }

    /**
     * The id comes from the URI's last path segment. The result is 1 when a row with that id was
     * removed and 0 otherwise.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        if (rows.removeIf { it.getAsLong(MediaStore.MediaColumns._ID) == ContentUris.parseId(uri) }) 1 else 0

    /**
     * Updates change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
