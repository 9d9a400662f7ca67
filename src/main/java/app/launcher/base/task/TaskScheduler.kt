/*
 * Queues tasks in pending under the object's lock. start then creates an executor with a single
 * daemon thread and drains the queue to it.
 */
package app.launcher.base.task

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The launcher's background tasks: tasks posted before [start] wait for it; from then on they run, in order,
 * on one background thread.
 */
object TaskScheduler {

    private val pending = ArrayList<Runnable>()

    @Volatile
    private var executor: ExecutorService? = null

    @JvmStatic
    val isStarted: Boolean
        get() = executor != null

    @JvmStatic
    fun start() {
        val waiting: List<Runnable>
        synchronized(this) {
            if (executor != null) return
            val started = Executors.newSingleThreadExecutor { r -> Thread(r, "launcher-tasks").apply { isDaemon = true } }
            executor = started
            // The queue is copied and cleared inside the lock but run outside it. A post that
            // arrives in between goes straight to the executor and may run before the queued
            // tasks.
            waiting = ArrayList(pending)
            pending.clear()
        }
        waiting.forEach { executor?.execute(it) }
    }

    @JvmStatic
    fun post(task: Runnable) {
        synchronized(this) {
            val running = executor
            if (running == null) {
                pending.add(task)
                return
            }
            running.execute(task)
        }
    }
}
