/*
 * Only entries for which JunkExecutor.removeEntry returns true are kept and reported, and their
 * endMillis values are summed. With a null callback the removals still run.
 */
package app.junk.executor

import api.model.FeedEntry

/** Cleans [results] appended to a request (deletes their files) and hands the removed ones to the request's callback, with their total size. */
class ResultTask(private val request: JunkExecutor, private val results: List<FeedEntry>) : suspend () -> Unit {
    override suspend fun invoke() {
        val removed = results.filter { JunkExecutor.removeEntry(request, it) }
        request.callback?.onResult(removed.sumOf { it.endMillis }, removed)
    }
}
