/*
 * Handles a delete confirmation by wrapping each of the dialog's items in a DeleteJob and
 * enqueuing it off the main thread, then notifying the listener and dismissing.
 */
package app.album.guide

import android.view.View
import app.gallery.cleanup.SerialTaskQueue
import app.gallery.cleanup.Task.ValueHolder
import app.gallery.cleanup.recycled.DeleteJob
import app.gallery.cleanup.recycled.ItemHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmDeleteListener(private val dialog: CleanupConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Queue the deletions in the background, then notify and close on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            for (item in dialog.items) {
                val queue = SerialTaskQueue()
                queue.enqueue(DeleteJob(ValueHolder(ItemHolder(item).item)))
            }
            // The listener and dismiss run only after the loop has enqueued every item.
            withContext(Dispatchers.Main) {
                dialog.listener?.delete()
                dialog.dismiss()
            }
        }
    }
}
