/*
 * Hosts a full-screen WebView that opens the URL held in argsHolder. PageWebViewClient's
 * UrlSchemeFilter decides whether that URL loads directly or goes through
 * shouldOverrideUrlLoading. Rejected or unhandled URLs send a status to resultConsumer, which
 * starts a HeartbeatTask and finishes the host RouteRequest activity. The view must be created in
 * onCreateRootView before initLayout touches webView, and argsHolder must be assigned before
 * onActivityCreated.
 */
package app.fragment.host.impl

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import kotlinx.coroutines.launch

import com.foundation.base.app.ui.activity.RouteRequest

import androidx.core.util.Consumer

import app.core.base.ui.page.common.BaseFragment
import app.core.log.AppLogger as Loggers

import app.ad.model.Item as AdParams
import app.web.client.FileDownloadListener
import app.web.UrlSchemeFilter
import ads.presentation.fragment.HeartbeatTask
import lib.strings.StringDecoder
import codec.strings.EncodedStrings

class WebFragment : BaseFragment() {

    /**
     * Maps the status to a heartbeat sequence: 0 becomes 1, 2 becomes 3, and any other value (for
     * example 1 or -1) becomes 2. The host activity is finished after the task runs.
     */
    private val resultConsumer = Consumer<Int> { result ->
        Loggers.getLogger(StringDecoder.decode(byteArrayOf(), 122)).log(EncodedStrings.decode(byteArrayOf(), 227) + result)
        val r = when (result) {
            0 -> 1
            2 -> 3
            else -> 2
        }
        HeartbeatTask(argsHolder).apply { sequence = r }.run()
        (activity as? RouteRequest)?.finish()
    }

    override fun getLayoutRes(): Int = 0

    private lateinit var webView: WebView
    /**
     * Stays null until initLayout runs. While it is null, onActivityCreated neither loads the page
     * nor routes it.
     */
    private var pageClient: PageWebViewClient? = null

    override fun onCreateRootView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        webView = WebView(requireContext())
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return webView
    }


    override fun initLayout() {
        with(webView) {
            with(settings) {
                blockNetworkImage = false
                useWideViewPort = true
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // Kept in a field so onActivityCreated can reach its urlChecker and call its URL
            // override directly.
            pageClient = PageWebViewClient(resultConsumer).also {
                webViewClient = it
            }
            webChromeClient = WebChromeClient()
            setDownloadListener(FileDownloadListener())
        }
    }


    /**
     * If this was never assigned, onActivityCreated finishes the activity and loads nothing.
     */
    lateinit var argsHolder: AdParams
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::argsHolder.isInitialized) {
            (activity as? RouteRequest)?.finish()
            return
        }
        val url = argsHolder.url
        var loadUrl = false
        pageClient?.let {
            // A parse failure becomes null, and urlChecker.filter decides how null is treated.
            val uri = try {
                Uri.parse(url)
            } catch (_: Exception) {
                null
            }
            if (it.urlChecker.filter(uri)) {
                loadUrl = true
            }
        }
        // An accepted URL loads straight away. Any other URL is routed through the client's
        // override inside the scope coroutine, which may report a status.
        if (loadUrl) {
            webView.loadUrl(url)
        } else {
            scope.launch {
                pageClient?.let {
                    it.shouldOverrideUrlLoading(webView, url)
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against the case where the view was never created.
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
    }

    class PageWebViewClient(private val callback: Consumer<Int>) : WebViewClient() {
        /**
         * Passed into UrlSchemeFilter, and its handled flag is read after each check.
         */
        private val urlFlag = UrlFlagListener()
        val urlChecker = UrlSchemeFilter(urlFlag)
        override fun onPageFinished(view: WebView?, url: String?) {
            // page finished loading
            super.onPageFinished(view, url)
            Loggers.getLogger(StringDecoder.decode(byteArrayOf(), 96)).log(EncodedStrings.decode(byteArrayOf(), 97) + url)
        }

        /**
         * This overload only logs and then uses WebViewClient's default behaviour.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Loggers.getLogger(StringDecoder.decode(byteArrayOf(), 31)).log(EncodedStrings.decode(byteArrayOf(), 43) + request?.url?.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Loggers.getLogger(EncodedStrings.decode(byteArrayOf(), 18)).log(StringDecoder.decode(byteArrayOf(), 238) + url)
            if (view != null && url != null) {
                // Reset before each check so that a previous URL's result cannot carry over.
                urlFlag.handled = false
                val status = urlChecker.check(url)
                // If check returns 2 and the listener never marked the URL handled, the callback
                // receives 2 (which resultConsumer maps to 3) and navigation is suppressed by
                // returning true.
                if (status == 0 || !urlFlag.handled) {
                    callback.accept(status)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
            // A null view or url blocks the load without calling the callback.
            return true
        }

        /**
         * Declared as an inner class so it can use the enclosing client's urlChecker. It sets
         * handled to true only when filter accepts the given Uri.
         */
        inner class UrlFlagListener : Consumer<Uri> {
            var handled: Boolean = false
            override fun accept(value: Uri?) {
                handled = urlChecker.filter(value)
            }
        }
    }

    companion object
}
