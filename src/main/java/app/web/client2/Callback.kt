/*
 * View model whose LiveData fields carry a web page's title, loading flag, progress and success
 * flag. The web clients write these fields, and loadUrl passes a URL to the given WebView.
 */
package app.web.client2

import android.webkit.WebView
import api.base.ApiViewModel
import androidx.lifecycle.MutableLiveData
import lib.strings.StringDecoder

class Callback : ApiViewModel() {

    @JvmField
    val title = MutableLiveData<String>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val progress = MutableLiveData<Int>()

    @JvmField
    val loadSuccess = MutableLiveData<Boolean>()

    companion object {

        @JvmField
        val INDEX = 0

        init {
            StringDecoder.decode(byteArrayOf(), 43)
        }
    }

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }
}
