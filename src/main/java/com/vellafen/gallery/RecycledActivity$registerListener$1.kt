/*
 * Handles a click by taking a copy of the activity's current items, queuing one
 * RestoreOrDeleteTask per item on a new serial queue, and then passing the same copy to
 * ItemListHolder.
 */
package com.vellafen.gallery

import android.view.View
import app.gallery.cleanup.ItemListHolder
import app.gallery.cleanup.SerialTaskQueue
import app.gallery.cleanup.Task
import app.gallery.cleanup.recycled.RestoreOrDeleteTask
import app.gallery.cleanup.recycled.ResultHolder
import gallery.recycled.RecycledBinActivity

/** The recycle bin's restore button: the current tab's selected items go back to the gallery and leave the selection. */
class `RecycledActivity$registerListener$1`(private val activity: RecycledBinActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The copy keeps the loop and updateItems working on one fixed list, even if the
        // activity's list changes while they run.
        val items = ArrayList(activity.currentItems())
        val queue = SerialTaskQueue()
        // Each task wraps the item taken from a ResultHolder built around it, and is enqueued in
        // list order.
        items.forEach { queue.enqueue(RestoreOrDeleteTask(Task.ValueHolder(ResultHolder(it).item))) }
        ItemListHolder.instance.updateItems(items, true)
    }
}
