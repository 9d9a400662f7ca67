/*
 * Reads a Long stored under the task id in the private download_ids preferences file.
 */
package app.download.model

import android.content.Context

/** Download ids kept by task id in the app's preferences; null when the task has none. */
object DownloadIdStore {
    private const val PREFS = "download_ids"

    fun valueOf(context: Context, taskId: String): Long? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The contains check tells a stored 0 apart from an absent key, which getLong would also
        // return as 0.
        return if (prefs.contains(taskId)) prefs.getLong(taskId, 0L) else null
    }
}
