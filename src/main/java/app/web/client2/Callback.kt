package app.web.client2

import android.webkit.WebView
import api.base.ApiViewModel
import androidx.lifecycle.MutableLiveData as LiveDataBase
import lib.strings.StringDecoder

class Callback : ApiViewModel() {

    @JvmField
    val title = LiveDataBase<String>()

    @JvmField
    val loading = LiveDataBase<Boolean>()

    @JvmField
    val progress = LiveDataBase<Int>()

    @JvmField
    val loadSuccess = LiveDataBase<Boolean>()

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
