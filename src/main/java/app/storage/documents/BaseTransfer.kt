package app.storage.documents

import android.net.Uri
import app.db.entity.ItemDetails
import api.model.FeedEntry
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Abstract base for [Fetcher] implementations.
 */
abstract class BaseTransfer : Fetcher {
    /** Flag that starts out set. */
    val active = AtomicBoolean(true)
    val cancelled = AtomicBoolean(false)

    /**
     * Creates a task entry from the given details.
     *
     * @param contents the task's contents
     * @param itemDetails the raw task details
     * @param flags the task's flags
     * @param startMillis the task's start time in milliseconds
     * @param pageIndex the task's page index
     * @param uri  the task's URI
     * @return a [FeedEntry] representing the task
     */
    fun createTask(contents: String, itemDetails: ItemDetails, flags: String,
      startMillis: Long, pageIndex: Int, uri: Uri?): FeedEntry {
        return FeedEntry(
          contents = contents,
          priority = itemDetails.rank ?: 0,
          completed = itemDetails.score ?: 0,
          title = "",
          type = itemDetails.category ?: "",
          endMillis = startMillis,
          startMillis = startMillis,
          flags = flags,
          pageIndex = pageIndex,
          uri = uri)
    }
}
