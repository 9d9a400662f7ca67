/*
 * Keeps a WebView's page state in LiveData so the screen can observe it, and sets up that WebView.
 * configureWebView applies settings and installs a page client, a download listener and a chrome
 * client. The chrome client reports progress, runs an optional script once progress reaches 100,
 * and opens a file chooser. postUrl stores the address and loadInitialUrl loads whatever urlState
 * then carries, so postUrl should come first. The chooser's callback is parked in filePathCallback
 * until the activity's result handler answers it.
 */
package app.web.client

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.base.core.di.component.holder.AppComponentHolder
import app.result.Resource
import app.ui.common.ext.platform.context.baseActivity
import app.util.format.strings.concatDecoded
import app.util.text.codec.strings.decodeBytes
import app.web.UrlSchemeFilter
import java.util.Locale
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.core.util.Consumer

class WebPageController : ViewModel() {

    /**
     * Passed to startActivityForResult; the activity must match this code to route the chooser
     * result back to filePathCallback.
     */
    val fileChooserRequestCode = 36865
    val loadingState = MutableLiveData<Resource<Boolean>>(Resource.Success(true))
    /**
     * Both progressState and urlState start as Error values until the page reports progress or a
     * URL is posted.
     */
    val progressState = MutableLiveData<Resource<Int>>(Resource.Error(byteArrayOf().decodeBytes(182), null))
    val urlState = MutableLiveData<Resource<String>>(Resource.Error(byteArrayOf().decodeBytes(99), null))

    /**
     * Checked against the scheme after lowercasing, so entries only match if written in lowercase.
     */
    val blockedSchemes = listOf(*emptyArray<String>())

    fun loadInitialUrl(view: WebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val client = view.webViewClient as? BaseWebViewClient
            // Only runs when the installed client is a BaseWebViewClient; the safe cast skips any
            // other client.
            client?.loadStatus = 0
        }
        // Does nothing when urlState holds no data.
        urlState.value?.data?.let { view.loadUrl(it) }
    }

    fun postUrl(url: String) {
        urlState.setValue(Resource.Success(url))
    }

    fun configureWebView(
        webView: WebView,
        scriptContent: String?,
        delegate: WebViewDelegate?,
        useSchemeFilter: Boolean
    ) {
        val settings = webView.settings

        webView.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = 2
        // HTTPS pages will not load HTTP subresources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // true installs InterceptingWebViewClient and false installs SchemeFilterWebViewClient;
        // both report to the same delegate.
        webView.webViewClient = if (useSchemeFilter) {
            InterceptingWebViewClient(delegate)
        } else {
            SchemeFilterWebViewClient(delegate)
        }
        webView.setDownloadListener(FileDownloadListener())

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The script runs every time progress reports 100, so it runs again on each later
                // page load.
                if (newProgress == 100) {
                    progressState.setValue(Resource.Success(100))
                    val script = scriptContent
                    if (!script.isNullOrEmpty()) {
                        // Scripts without the expected prefix get it prepended before running
                        val code = if (script.startsWith(byteArrayOf().decodeBytes(154))) {
                            script
                        } else {
                            concatDecoded(byteArrayOf(), 127, StringBuilder(), script)
                        }
                        // The script's string result is handed to StringResultCallback together
                        // with this controller.
                        webView.evaluateJavascript(code, StringResultCallback(this@WebPageController))
                    }
                } else {
                    progressState.setValue(Resource.Loading(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Overwrites any earlier pending callback; only the latest chooser request can be
                // answered.
                this@WebPageController.filePathCallback = filePathCallback
                // Throws if the view, its context or its activity is null.
                val activity = webView!!.context!!.baseActivity()!!
                val intent = Intent(byteArrayOf().decodeBytes(104)).apply {
                    addCategory(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 219))
                    type = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 228)
                }
                try {
                    activity.startActivityForResult(
                        Intent.createChooser(intent, byteArrayOf().decodeBytes(26)),
                        fileChooserRequestCode
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        AppComponentHolder.baseAppComponent.context,
                        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 141),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Returning true tells WebView the request is handled, leaving filePathCallback as
                // the one to answer it.
                return true
            }
        }
    }

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    inner class SchemeFilterWebViewClient(
        delegate: WebViewDelegate?
    ) : BaseWebViewClient(delegate) {
        /**
         * A load that was not cancelled by an error posts Success(true); otherwise loadingState
         * gets an Error whose data is still true.
         */
        override fun onPageStatus(view: WebView?, url: String?, errorCanceled: Boolean) {
            if (!errorCanceled) {
                loadingState.setValue(Resource.Success(true))
            } else {
                loadingState.setValue(
                    Resource.Error(
                        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 72),
                        true
                    )
                )
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning true stops WebView from loading when the view or URL is missing; a URL
            // with no scheme loads normally.
            if (view == null || url == null) return true
            val scheme = Uri.parse(url).scheme ?: return false
            return scheme.lowercase(Locale.getDefault()) in blockedSchemes
        }
    }

    inner class InterceptingWebViewClient(
        delegate: WebViewDelegate?
    ) : BaseWebViewClient(delegate) {
        val urlFilter = UriFilterCallback()
        val urlInterceptor = UrlSchemeFilter(urlFilter)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // urlFilter reports through its callback whether a matched URL may load
            urlFilter.allowed = false
            // allowed was reset just before check, so it reflects only this URL. A check result of
            // 0 blocks the load. A nonzero result blocks it too unless the callback set allowed to
            // true, and only then does the base client decide.
            return if (urlInterceptor.check(url) == 0) true
            else if (!urlFilter.allowed) true
            else super.shouldOverrideUrlLoading(view, url)
        }

        inner class UriFilterCallback : Consumer<Uri> {
            var allowed = false
            override fun accept(value: Uri) {
                // Reads urlInterceptor, which is built after urlFilter, so accept must not be
                // called during construction.
                allowed = urlInterceptor.filter(value)
            }
        }
    }

    /** Goes back in the page's history; false when there is none. */
    fun handleBackNavigation(view: WebView): Boolean {
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }
}
