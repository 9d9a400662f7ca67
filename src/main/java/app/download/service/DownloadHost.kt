/*
 * Maps a finished download's id back to its task key through DownloadUtils.taskIds and drops that
 * key once the task completes; onCompleted logs under the DownloadHost tag first.
 */
package app.download.service

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import app.base.common.net.download.util.DownloadUtils
import app.base.core.di.component.holder.AppComponentHolder
import app.core.log.AppLogger

/** The download tasks of the downloader service: the system download manager and the task ids stored by key. */
class DownloadHost {

    /** The task key of a finished download, "" when it is not one of ours. */
    fun findRecord(id: Long): String = findKey(id)

    /** A download finished: its task record goes. */
    fun onCompleted(taskKey: String) {
        // An empty key returns without logging or removing anything.
        if (taskKey.isEmpty()) return
        logger.info("completed $taskKey")
        remove(taskKey)
    }

    companion object {
        /**
         * Made on first access; Kotlin's lazy synchronizes that, so all threads share one
         * instance.
         */
        val instance: DownloadHost by lazy { DownloadHost() }

        val context: Context get() = AppComponentHolder.baseAppComponent.context

        /**
         * Fetched anew on every access from the application context.
         */
        val downloadManager: DownloadManager
            get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val logger get() = AppLogger.tag("DownloadHost")

        /** The file name at the end of the address' path. */
        fun fileName(url: String): String = Uri.parse(url).lastPathSegment ?: url.substringAfterLast('/')

        fun findKey(id: Long): String = DownloadUtils.taskIds.value.keyOf(id)

        fun remove(taskKey: String) = DownloadUtils.taskIds.value.remove(taskKey)
    }
}
