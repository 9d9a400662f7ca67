/*
 * Receives progress events for a response body; ProgressSource calls update after each read.
 */
package app.wifi.util.progress

interface ProgressListener {
    fun onClose()
    fun update(bytesRead: Long, totalBytesRead: Long, contentLength: Long)
    fun onFailed(e: Throwable)
    fun onDone(done:Boolean)
}
