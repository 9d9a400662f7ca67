/*
 * Invoking it runs the executor's runScan and casts each reported value to FeedEntry for block. A
 * value of any other type throws a ClassCastException.
 */
package app.junk.executor

import api.model.FeedEntry

/** The dispatcher's cleaning run: cleans each entry of [request]'s sources and passes the cleaned ones to [block]. */
class JunkRunner(private val request: JunkExecutor, private val block: (FeedEntry) -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        request.runScan { block(it as FeedEntry) }
    }
}
