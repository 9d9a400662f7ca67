/*
 * Keeps a load status for the current page and reports it when the page finishes. Navigations
 * handled by the shouldOverrideUrlLoading overrides reset the status to 0, and errors set it to 1.
 * onPageFinished then turns the status into an error flag for the onPageStatus hook and notifies
 * the listener.
 */
package app.web.client

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient that records whether the current page load failed.
 */
abstract class BaseWebViewClient(var listener: WebViewDelegate?) : WebViewClient() {

    /**
     * 0 成功 1 error
     */
    var loadStatus = 0

    /**
     * Hook for subclasses; it does nothing by default and runs before the listener is notified.
     */
    open fun onPageStatus(view: WebView?, url: String?, isError: Boolean) {}

    override fun onReceivedError(
        view: WebView?, errorCode: Int, description: String, failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        loadStatus = 1

    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        // A new navigation starts as a success until an error arrives.
        loadStatus = 0
        return super.shouldOverrideUrlLoading(view, request)
    }


    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only failures of the main document mark the page as failed; errors in images, scripts
        // and other subresources are ignored.
        if (request.isForMainFrame) {
            super@BaseWebViewClient.onReceivedError(
                view, error.errorCode, error.description.toString(), request.url.toString()
            )
            loadStatus = 1

        }

    }


    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        loadStatus = 0
        // Null arguments return true, which stops WebView from loading that URL.
        if (view == null || url == null) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null || url == null) return
        // The status is not reset here, so a failure stays recorded until the next overridden
        // navigation.
        val isError = loadStatus != 0
        onPageStatus(view, url, isError)
        listener?.run {
            onPageLoaded(view, url)
        }


    }
}
