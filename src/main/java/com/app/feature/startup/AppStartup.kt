/*
 * Queues named suspend tasks from any thread and drains them in one pass. The queue is concurrent,
 * so adding a task while execute runs needs no lock.
 */
package com.app.feature.startup

import app.core.log.AppLogger
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The start-up work that waits for the home page: modules [add][StartupTasks.add] their tasks, and the
 * home page runs [tasks] once it is up.
 */
object AppStartup {

    @JvmStatic
    val tasks = StartupTasks()

    /** Tasks run once each, in the order they were added. */
    class StartupTasks {

        private class Task(val name: String, val block: suspend () -> Unit)

        private val pending = ConcurrentLinkedQueue<Task>()

        fun add(name: String, block: suspend () -> Unit) {
            pending.add(Task(name, block))
        }

        /** Runs the tasks added so far; a failing task is logged and the next one runs. */
        suspend fun execute() {
            val logger = AppLogger.tag("AppStartup")
            while (true) {
                // Each task is removed before it runs, so it runs at most once even if it fails.
                // Tasks added during this loop run in the same call.
                val task = pending.poll() ?: break
                try {
                    task.block()
                    logger.info("done ${task.name}")
                } catch (e: Exception) {
                    logger.error(e, "failed ${task.name}")
                }
            }
        }
    }
}
