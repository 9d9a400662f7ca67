/*
 * Copies each WebView progress report, which the platform gives from 0 to 100, into the shared
 * model's progress LiveData.
 */
package app.web.client2

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.hotspot.selection.update

class ProgressChromeClient(@JvmField val model: Callback) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        model.progress.update(newProgress)
    }
}
