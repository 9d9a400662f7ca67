package app.gallery.cleanup

import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class SerialTaskQueue {

    private var taskQueue: Queue<Task>? = LinkedBlockingDeque()

    private var idle = true

    // Runs tasks one after another on the calling thread; a task offered while
    // the loop is running is picked up by that loop.
    fun enqueue(task: Task) {
        if (taskQueue?.isEmpty() == true && idle) {
            taskQueue?.offer(task)
            idle = false
            var curTask: Task?
            while (null != taskQueue?.poll().also { curTask = it }) {
                curTask?.execute()
            }
            idle = true
        } else {
            taskQueue?.offer(task)
        }
    }
}
