/*
 * Forwards each read to the wrapped source, then gives the listener the bytes from that read, the
 * running total and the body's declared length.
 */
package app.wifi.util.progress

import java.io.IOException

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(
    private val body: ProgressResponseBody,
    private val source: Source,
    delegate: Source
) : ForwardingSource(delegate) {
    private var contentLength: Long = 0L
    /**
     * Running total of bytes across all reads of this source.
     */
    private var bytesRead = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytes = super.read(sink, byteCount)
        // End of stream, returned as -1, counts as zero bytes so the total never drops, but -1 is
        // still returned to the caller.
        val readBytes = if (bytes == -1L) 0L else bytes
        // Re-read on every call; OkHttp reports -1 when the length is unknown.
        contentLength = body.responseBody.contentLength()
        // read() returns the number of bytes read, or -1 if this source is exhausted.
        bytesRead += readBytes;
        // The listener is also called at end of stream, with zero bytes for that read.
        body.listener.update(readBytes, bytesRead, contentLength)
        return bytes
    }
}
