/*
 * Loads one page of media from a bucket by forwarding the stored context, bucket id, page index,
 * page size and media type to the view model's repository.
 */
package app.gallery.recycled

import android.content.Context

class MediaDataCoroutine(
    private val viewModel: GalleryViewModel,
    private val context: Context,
    private val bucketId: String,
    private val pageSize: Int,
    private val pageIndex: Int,
    private val mediaType: String,
) {
    suspend fun run() {
        viewModel.repository.getMediaData(
            context = context,
            bucketId = bucketId,
            page = pageIndex,
            limit = pageSize,
            type = mediaType
        )
    }
}
