/*
 * Dispatches cleaner jobs in three ways. execute records each job under its resultCode and runs a
 * JunkScanner for it on the IO dispatcher. enqueue launches a JunkRunner through ScopeLauncher.
 * appendResults finds a job that execute recorded and launches a ResultTask that pairs it with
 * more entries.
 */
package app.dispatch

import app.junk.executor.JunkExecutor as JunkCleaner
import app.junk.executor.JunkRunner
import app.junk.executor.JunkScanner
import app.junk.executor.ResultTask
import api.model.DataBundle
import api.model.FeedEntry
import app.storage.ScopeLauncher
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskDispatcher {

    companion object {
        /**
         * A single shared instance, created under a lock on first access.
         */
        val instance: TaskDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskDispatcher() }
    }


    // 记录请求参数
    private val requestMap: MutableMap<Int, JunkCleaner> by lazy { LinkedHashMap<Int, JunkCleaner>() }

    // 发起请求
    suspend fun execute(job: JunkCleaner, block: (DataBundle) -> Unit) {
        // A later job with the same resultCode replaces the earlier one, so appendResults works
        // with the most recently executed job.
        requestMap[job.resultCode] = job
        withContext(
            Dispatchers.IO, JunkScanner(job, block)
        )
    }

    // 发起请求
    fun enqueue(request: JunkCleaner, block: (FeedEntry) -> Unit) {
        ScopeLauncher.instance.launch(JunkRunner(request, block))
    }

    // 追加请求
    fun appendResults(requestId: Int, results: List<FeedEntry>) {
        // 取对应的请求参数
        val req = requestMap[requestId] ?: return

        // Reached only when requestId matches a recorded job; an unknown ID returns without
        // launching anything.
        ScopeLauncher.instance.launch(ResultTask(req, results))

    }

}
