/*
 * Wraps a response body and passes its length and type through unchanged. source() builds a
 * buffered, progress-reporting source on the first call and reuses it afterwards.
 */
package app.wifi.util.progress

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(val responseBody: ResponseBody, val listener: ProgressListener) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        // Reusing the cached source keeps one stream and one running total across calls; building
        // a new wrapper would restart the count at zero.
        var source = bufferedSource
        if (source == null) {
            val original = responseBody.source()
            // The original source is passed twice, and reads go through the delegate.
            source = ProgressSource(this, original, original).buffer()
            bufferedSource = source
        }
        return source
    }

}
