/*
 * Turns WebView page events into updates on the shared Callback model. A page start sets loading
 * and marks success, a main-frame error clears success, and a finish clears loading and publishes
 * the page title. Each event also writes a log line, and followed links are loaded in the same
 * WebView.
 */
package app.web.client2

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.log.Logger
import app.hotspot.selection.update
import app.ui.container.DefaultTitleProvider
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder

class WebPageClient(@JvmField val model: Callback) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.info(
                DefaultTitleProvider,
            ResourceStringDecoder.decode(byteArrayOf(), 161),
            ResourceStringDecoder.decode(byteArrayOf(), 192)
        )

        // Loading is cleared even after a failure, so loadSuccess, not loading, tells a failed
        // page apart.
        model.loading.update(false)
        if (view != null) {
            model.title.update(view.title)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.info(
                DefaultTitleProvider,
            StringDecoder.decode(byteArrayOf(), 124),
            ResourceStringDecoder.decode(byteArrayOf(), 151)
        )

        // Success is reset at every start so an earlier page's failure does not stick; a later
        // main-frame error sets it back to false.
        model.loading.update(true)
        model.loadSuccess.update(true)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Logger.info(
                DefaultTitleProvider,
            ResourceStringDecoder.decode(byteArrayOf(), 224),
            ResourceStringDecoder.decode(byteArrayOf(), 90)
        )
        // Failures of subresources such as images or scripts are ignored; only the main document
        // marks the load failed.
        if (request?.isForMainFrame == true) {
            model.loadSuccess.update(false)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Logger.info(
                DefaultTitleProvider,
            ResourceStringDecoder.decode(byteArrayOf(), 180),
            StringDecoder.decode(byteArrayOf(), 115) + url
        )
        // Returning true keeps navigation inside this WebView; a missing view or url falls back to
        // the default handling.
        return if ((view == null) || (url == null)) super.shouldOverrideUrlLoading(view, url) else {
            view.loadUrl(url)
            true
        }
    }
}
