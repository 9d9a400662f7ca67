/*
 * Handles WebView download requests by passing the URL to an IDownloader found through ARouter.
 * Requests with an empty URL or a non-positive content length are logged as errors and dropped.
 */
package app.web.client

import android.webkit.DownloadListener
import com.alibaba.android.arouter.launcher.ARouter
import app.core.log.AppLogger
import com.tz.gg.pipe.web.IDownloader

class FileDownloadListener : DownloadListener {
    /**
     * Resolved on first use only; it stays null if the route gives no IDownloader.
     */
    private val downloaderHolder by lazy {
        ARouter.getInstance().build(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 214))
            .navigation() as? IDownloader
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            AppLogger.error(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 129));return
        }
        // A length of 0 or less, including an unknown size reported as negative, rejects the
        // download.
        if (contentLength <= 0L) {
            AppLogger.error(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 92));return
        }
        if (downloaderHolder != null) {
            AppLogger.debug(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 5) + url + "]")
            downloaderHolder?.download(url)
        } else {
            AppLogger.error(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 12))
            return
        }
    }
}
