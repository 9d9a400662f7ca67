/*
 * Handles a click on the preview screen by deleting or restoring the current page off the main
 * thread, then updating shared UI state on the main thread. The launched coroutine first wraps the
 * item at currentPosition and enqueues a RestoreOrDeleteTask on a fresh serial queue. It then
 * switches to Main to drop the item from the shared ItemListHolder, broadcast a flag and show a
 * dialog.
 */
package app.gallery

import android.view.View
import app.gallery.cleanup.ItemListHolder
import app.gallery.cleanup.SerialTaskQueue
import app.gallery.cleanup.Task
import app.gallery.cleanup.recycled.RestoreOrDeleteTask
import app.gallery.cleanup.recycled.ResultHolder
import app.db.entity2.PageEntity
import app.flags.BooleanFlag
import lib.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import gallery.preview.PreviewActivity

class PreviewClickListener(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        GlobalScope.launch {
            val taskQueue = SerialTaskQueue()
            // GlobalScope.launch with no dispatcher runs this on Dispatchers.Default, so the item
            // is read off the main thread.
            val holder = ResultHolder(activity.previewItems[activity.currentPosition])
            val valueHolder = Task.ValueHolder(holder.item)
            taskQueue.enqueue(RestoreOrDeleteTask(valueHolder))
            // The list and dialog changes below touch views and shared UI state, so they run on
            // the main thread after the task is queued.
            withContext(Dispatchers.Main) {
                val item: PageEntity = activity.previewItems[activity.currentPosition]
                val instance = ItemListHolder.instance
                instance.removeItem(item)
                // Posts a true BooleanFlag to the default EventBus so any subscribers can react to
                // the removal.
                org.greenrobot.eventbus.EventBus.getDefault().post(BooleanFlag(true))
                // Both dialog callbacks are empty lambdas, so dismissing the dialog triggers no
                // further work.
                PreviewActivity.showPreviewDialog(
                    activity,
                    StringDecoder.decode(byteArrayOf(), 100),
                    {},
                    {}
                )
            }
        }
    }
}
