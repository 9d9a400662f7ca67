/*
 * Requests gallery buckets by passing the stored context to the view model's repository.
 */
package app.gallery.recycled

import android.content.Context

class BucketsCoroutine (private val viewModel: GalleryViewModel, private val context: Context){
    suspend fun run() {
        viewModel.repository.getBuckets(context)
    }
}
