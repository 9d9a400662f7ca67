/*
 * Handles a job's end: cancellation is only logged; any other outcome, null throwable included, is
 * logged and removes the entry from the registry.
 */
package app.cancel.registry

import java.util.concurrent.CancellationException

import app.core.log.AppLogger
import lib.strings.StringDecoder

/**
 * 取消操作处理器
 * 
 * <p>处理协程被取消或以其他方式结束的情况
 */
class CancelAction(
    val registry: JobRegistry,
    val entry: JobRegistry.Entry
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable is CancellationException) {
            AppLogger.tag(StringDecoder.decode(byteArrayOf(), 188)).log(StringDecoder.decode(byteArrayOf(), 100))
        } else {
            AppLogger.tag(StringDecoder.decode(byteArrayOf(), 13)).log(StringDecoder.decode(byteArrayOf(), 224))
            // Removes the first Entry equal to this one, compared by key and job.
            registry.entries.remove(entry)
        }
    }
}
