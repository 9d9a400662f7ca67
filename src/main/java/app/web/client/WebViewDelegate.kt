/*
 * Contract for opening a page in a WebView and being told when it finished loading.
 */
package app.web.client

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface WebViewDelegate {
    fun openPage(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView)
    fun onPageLoaded(webView: WebView?, url: String?)
}
