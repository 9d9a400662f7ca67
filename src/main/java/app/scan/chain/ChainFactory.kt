package app.scan.chain

import app.apk.scan2.PurgeTask
import app.junk.executor.JunkExecutor
import app.support.text.codec.core.ResourceStringDecoder

/**
 * The junk requests of the WeChat clean (request 2) and the QQ clean (request 4): each looks through
 * the folders that the junk path records list for its app's package (the packages that the scenes'
 * hasTargetPackage checks for, same keys). Folders are measured with all they hold.
 */
object ChainFactory {
    fun create(recursive: Boolean): JunkExecutor = request(2, ResourceStringDecoder.decode(byteArrayOf(), 27))

    fun createChain(deepScan: Boolean): JunkExecutor = request(4, ResourceStringDecoder.decode(byteArrayOf(), 110))

    private fun request(code: Int, packageName: String) =
        JunkExecutor(JunkExecutor.Builder().setCode(code).setEntries(listOf(PurgeTask(packageName, ""))))
}
