/*
 * Both public methods call request and differ only in the code and the decoded package name.
 * request builds the builder, then the callback, then the executor, in that order, so the callback
 * can reach the very request it belongs to.
 */
package app.scan.chain

import api.model.FeedEntry
import app.apk.scan2.PurgeTask
import app.junk.executor.JunkExecutor
import app.support.text.codec.core.ResourceStringDecoder

/**
 * The junk requests of the WeChat clean (request 2) and the QQ clean (request 4): each looks through
 * the folders that the junk path records list for its app's package (the packages that the scenes'
 * hasTargetPackage checks for, same keys). Folders are measured with all they hold. The files handed
 * back to a request (TaskDispatcher.appendResults, when the cleaning scene ends) are deleted.
 */
object ChainFactory {
    fun create(recursive: Boolean): JunkExecutor = request(2, ResourceStringDecoder.decode(byteArrayOf(), 27))

    fun createChain(deepScan: Boolean): JunkExecutor = request(4, ResourceStringDecoder.decode(byteArrayOf(), 110))

    private fun request(code: Int, packageName: String): JunkExecutor {
        val builder = JunkExecutor.Builder().setCode(code).setEntries(listOf(PurgeTask(packageName, "")))
        // Declared before it is assigned because the callback must name a request that is only
        // built after the callback is set; a result arriving before the constructor returns would
        // throw.
        lateinit var request: JunkExecutor
        builder.callback = object : JunkExecutor.Callback {
            override fun onResult(timestamp: Long, entries: List<FeedEntry>) {
                // Each returned entry is passed to removeEntry on its own together with this same
                // request; an empty list removes nothing.
                entries.forEach { JunkExecutor.removeEntry(request, it) }
            }
        }
        request = JunkExecutor(builder)
        return request
    }
}
