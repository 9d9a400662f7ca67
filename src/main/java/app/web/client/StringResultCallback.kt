/*
 * Logs the controller's URL state when a WebView value arrives; a value that is neither a String
 * nor null makes the cast throw.
 */
package app.web.client

import android.webkit.ValueCallback
import app.core.log.AppLogger

class StringResultCallback<T>(val source: WebPageController) : ValueCallback<T> {
    override fun onReceiveValue(value: T?) {
        val result = value as String?
        AppLogger.info(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 175) + source.urlState)
    }
}
