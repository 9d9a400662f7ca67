package app.gallery

import android.content.Context
import android.net.Uri
import android.util.Log
import app.media.mediastore.ImageMediaStore
import app.media.mediastore.ImageQuery
import app.media.mediastore.VideoMediaWriter
import app.media.mediastore.VideoQuery
import app.media.model.MediaTrack
import app.util.text.codec.bytes.ByteStringDecoder
import o00ooo.oo0OoOOO.o0oooo

/**
 * Loads media entries from the Android MediaStore database.
 *
 * A single shared loader is available through [instance].
 *
 * Typical usage:
 * ```
 * val loader = MediaStoreLoader.instance
 * val items = loader.loadMediaList(context, Int.MIN_VALUE.toString(), 0, 0)
 * ```
 */
class MediaStoreLoader {

    // Helpers used to interact with the MediaStore API
    @JvmField var mediaQueryHelper = ImageMediaStore()   // Handles image queries
    @JvmField var mediaCursorHelper = VideoMediaWriter() // Handles video cursors
    @JvmField var imageQueryHelper = ImageQuery()        // Query helper for images
    @JvmField var videoQueryHelper = VideoQuery()        // Query helper for videos

    /**
     * Companion object belonging to [MediaStoreLoader].
     *
     * It holds the single shared instance of [MediaStoreLoader].
     */
    companion object {

        /**
         * Returns a single shared [MediaStoreLoader] instance.
         * Created on first access (without synchronization), then reused afterward.
         */
        val instance: MediaStoreLoader by lazy(LazyThreadSafetyMode.NONE) { MediaStoreLoader() }

        init {
            // Runs the decoder once; the result is not used
            ByteStringDecoder.decode(byteArrayOf(), 184)
        }
    }

    /**
     * Loads a list of media entries from the MediaStore database
     * through [mediaQueryHelper].
     *
     * Each row is read into a [MediaTrack] and kept when it is not both
     * a local and a remote URL and its size is nonzero.
     *
     * @param ctx The Android context used for querying the content resolver.
     * @param curImageGallery The gallery to filter by, or `Int.MIN_VALUE.toString()`
     *                        for all entries.
     * @param v Unused.
     * @param w Unused.
     *
     * @return A list containing the matching [MediaTrack] objects.
     */
    fun loadMediaList(
        ctx: Context,
        curImageGallery: String,
        v: Int,
        w: Int
    ): MutableList<MediaTrack> {

        // Prepare storage for the results
        val mediaList = ArrayList<MediaTrack>()

        // Get URI and projection from query helper
        val uri: Uri = mediaQueryHelper.getImageUri()
        val projection: Array<String> = mediaQueryHelper.getProjection()

        // Decide how to filter query results based on provided gallery name
        val (selection, selectionArgs) =
            if (curImageGallery != Int.MIN_VALUE.toString()) {
                Pair(ByteStringDecoder.decode(byteArrayOf(), 234), arrayOf(curImageGallery))
            } else {
                Pair(null, null)
            }

        val sortOrder = ByteStringDecoder.decode(byteArrayOf(), 0)

        try {
            // Execute the query against MediaStore
            ctx.applicationContext.contentResolver.query(
                uri, projection, selection, selectionArgs, sortOrder
            )?.let { cursor ->
                // Iterate through the cursor results
                while (cursor.moveToNext()) {
                    val media = mediaQueryHelper.readImageFromCursor(ctx, cursor)
                    if (media != null && (!media.isLocalUrl || !media.isRemoteUrl) && media.size > 0) {
                        mediaList.add(media)
                    }
                }
                cursor.close() // Release the cursor after use
            }

        } catch (ex: Exception) {
            // Log an error if query fails
            Log.d(
                o0oooo.oOOoOo00(byteArrayOf(), 236),
                ByteStringDecoder.decode(byteArrayOf(), 147) + ex.message
            )
        }

        // Return all collected media objects
        return mediaList
    }


    /**
     * Loads a list of media items through [mediaCursorHelper].
     *
     * Each row is read into a [MediaTrack] and kept when it has a local
     * or a remote URL and its size is nonzero.
     *
     * @param ctx Context used for ContentResolver.
     * @param currentGalleryName The gallery to filter by, or `Int.MIN_VALUE.toString()`
     *                           for all entries.
     * @param rowOffset Unused.
     * @param padding Unused.
     *
     * @return A list of items matching the provided filters.
     */
    fun loadMediaItems(
        ctx: Context,
        currentGalleryName: String,
        rowOffset: Int,
        padding: Int
    ): List<MediaTrack> {

        val contentResolver = ctx.applicationContext.contentResolver

        // Prepare query criteria
        val (requestSelection, requestSelectionArgs) =
            if (currentGalleryName != Int.MIN_VALUE.toString()) {
                Pair(ByteStringDecoder.decode(byteArrayOf(), 136), arrayOf(currentGalleryName))
            } else {
                Pair(null, null)
            }

        // Initialize an empty list to hold results
        val items = ArrayList<MediaTrack>()

        // Columns to retrieve from MediaStore
        val columns = arrayOf(
            o0oooo.oOOoOo00(byteArrayOf(), 208),
            ByteStringDecoder.decode(byteArrayOf(), 38),
            o0oooo.oOOoOo00(byteArrayOf(), 221),
            o0oooo.oOOoOo00(byteArrayOf(), 225),
            o0oooo.oOOoOo00(byteArrayOf(), 177),
            ByteStringDecoder.decode(byteArrayOf(), 178),
            ByteStringDecoder.decode(byteArrayOf(), 218),
            o0oooo.oOOoOo00(byteArrayOf(), 98),
            ByteStringDecoder.decode(byteArrayOf(), 145)
        )

        // Sorting order and target URI
        val orderByClause = o0oooo.oOOoOo00(byteArrayOf(), 57)
        val uri = mediaCursorHelper.getContentUri()

        try {
            // Perform query and use .use {} to ensure cursor closes automatically
            contentResolver.query(uri, columns, requestSelection, requestSelectionArgs, orderByClause)
                ?.use { cursor ->
                    // Move to first result and iterate through entire result set
                    cursor.moveToFirst()
                    do {
                        // Read one row of data into a MediaTrack object
                        val item = mediaCursorHelper.readVideo(ctx, cursor)

                        // Add only entries with a local or remote URL and size > 0
                        if (item.isLocalUrl || item.isRemoteUrl) {
                            if (item.size > 0) {
                                items.add(item)
                            }
                        }
                    } while (cursor.moveToNext()) // Continue until last record

                    if (!cursor.isClosed) {
                        cursor.close()
                    }
                }


        } catch (ex: Exception) {
            // On error, log it for debugging
            Log.d(
                ByteStringDecoder.decode(byteArrayOf(), 154),
                o0oooo.oOOoOo00(byteArrayOf(), 249) + ex.message
            )
        }

        // Return compiled result list
        return items
    }
}
