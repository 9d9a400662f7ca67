/*
 * Registers, under a router path, a WebViewInterruptServer that picks a WebViewDelegate by query
 * source. One decoded source value yields an EmbedPageHandler, and any other value yields an
 * InterruptHandler whose page hooks do nothing.
 */
package app.embed.web

import android.content.Context
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer
import androidx.lifecycle.LifecycleOwner
import codec.text.StringCodec
import app.web.client.WebViewDelegate
import app.support.text.codec.core.ResourceStringDecoder

@Route(path = "/pipeext/web/interrupt")
internal class WebInterruptRoute : WebViewInterruptServer {
  companion object {
    init {
      // Runs the decoder once when the class is loaded; the result is not kept.
      StringCodec.decode(byteArrayOf(), 160)
    }
  }

  /**
   * Keeps no state.
   */
  override fun init(context: Context) { }
  override fun loadInterruptPage(querySource: String): WebViewDelegate {
    return when(querySource) {
      // The compared string is decoded on every call; EmbedPageHandler() takes the default, so its
      // onPageLoaded returns early.
      ResourceStringDecoder.decode(byteArrayOf(), 129) -> EmbedPageHandler()
      else -> InterruptHandler()
    }
  }

  class InterruptHandler : WebViewDelegate {
    override fun openPage(context: Context, bannerAdManager: LifecycleOwner, webView: WebView) {

    }

    override fun onPageLoaded(web: WebView?, url: String?) {
    }
  }
}
