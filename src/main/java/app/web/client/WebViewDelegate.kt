package app.web.client

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner as oo000oo0_2

interface WebViewDelegate {
    fun openPage(context: Context, lifecycleOwner: oo000oo0_2, webView: WebView)
    fun onPageLoaded(webView: WebView?, url: String?)
}
