package app.scan.chain

import app.apk.scan2.PurgeTask
import app.junk.executor.JunkExecutor
import app.support.text.codec.core.ResourceStringDecoder

/**
 * The junk requests of the WeChat clean (request 2) and the QQ clean (request 4): each looks through
 * the folders that the junk path records list for its app's package (the packages that the scenes'
 * hasTargetPackage checks for, same keys). Folders are measured with all they hold; the clean page
 * gives the callback that gets the files to delete.
 */
object ChainFactory {
    fun create(recursive: Boolean, callback: JunkExecutor.Callback? = null): JunkExecutor = request(2, callback, ResourceStringDecoder.decode(byteArrayOf(), 27))

    fun createChain(deepScan: Boolean, callback: JunkExecutor.Callback? = null): JunkExecutor = request(4, callback, ResourceStringDecoder.decode(byteArrayOf(), 110))

    private fun request(code: Int, callback: JunkExecutor.Callback?, packageName: String) =
        JunkExecutor(JunkExecutor.Builder().setCode(code).setEntries(listOf(PurgeTask(packageName, ""))).also { it.callback = callback })
}
