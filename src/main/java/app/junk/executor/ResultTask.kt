package app.junk.executor

import api.model.FeedEntry

/** Hands [results] appended to a request to the request's callback, with their total size. */
class ResultTask(private val request: JunkExecutor, private val results: List<FeedEntry>) : suspend () -> Unit {
    override suspend fun invoke() {
        request.callback?.onResult(results.sumOf { it.endMillis }, results)
    }
}
