/*
 * Removes all child views of a WebView, such as AdLayoutTask's container.
 */
package app.h5.play.webad

import android.webkit.WebView

class WebViewClearTask(val webView: WebView) : Runnable {
    override fun run() {
        webView.removeAllViews()
    }
}
