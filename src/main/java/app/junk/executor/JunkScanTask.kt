/*
 * Runs as a suspend function with a CoroutineScope receiver and ignores that scope. It calls
 * scanJunk and casts each reported value to DataBundle before passing it to block.
 */
package app.junk.executor

import api.model.DataBundle
import kotlinx.coroutines.CoroutineScope

/** The dispatcher's scan run: scans [job]'s sources and passes the growing bundle of cards to [block]. */
class JunkScanner(private val job: JunkExecutor, private val block: (DataBundle) -> Unit) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        job.scanJunk { block(it as DataBundle) }
    }
}
