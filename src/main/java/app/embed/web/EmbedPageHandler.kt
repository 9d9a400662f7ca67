/*
 * Wires embedded ads into a WebView page. openPage builds an EmbedAdDisplayAdapter with an
 * EmbedAdRenderer and attaches a JsAdScript holding a JavaScript function, which it also keeps.
 * onPageLoaded later runs that function with the container height, but only when wallCallEnabled
 * is true, and only after openPage has stored the script.
 */
package app.embed.web

import android.content.Context
import android.webkit.WebView
import com.vig.ads.embed.EmbedAdDisplayAdapter
import androidx.lifecycle.LifecycleOwner
import app.web.client.WebViewDelegate
import app.web.bridge.ad.JsAdScript
import app.web.bridge.ad.js.arg.JsStringArgument
import app.base.lib.core.log.impl.VLog

class EmbedPageHandler(val wallCallEnabled: Boolean = false) : WebViewDelegate {
  private var jsAdScript: JsAdScript? = null

  override fun openPage(context: Context, bannerAdManager: LifecycleOwner, webView: WebView) {
    val admanager = EmbedAdDisplayAdapter().apply {
      renderer = EmbedAdRenderer()
      // A box is displayed at once only if its reference is set and the view is still reachable;
      // otherwise it is skipped.
      innerBoxRef?.get()?.let { display(it, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) }
      bottomBoxRef?.get()?.let { display(it, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX) }
    }
    val jsAd = JsAdScript(webView, admanager)
    jsAd.apply {
      // The script reuses an element with id adph-ads if present; otherwise it inserts a
      // full-width div of containerHeight pixels before the first article element, returning
      // quietly if none exists. It then sends the container's page offset, summed along the
      // offsetParent chain, as JSON to window.java_obj.displayNativeAd.
      jsCode = """ function(containerHeight) {
    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };

    var eleId = "adph-ads";
    var container = document.getElementById(eleId);
    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };

    var articleElem = document.getElementsByTagName('article')[0];
    if (articleElem == null) {return;};
    var containerEle = document.createElement('div');
    containerEle.id = eleId;
    containerEle.style = "display: block; width: 100%; height:" + containerHeight +"px; position: relative;";
    var p = document.createElement('br');
    containerEle.appendChild(p);

    articleElem.parentElement.insertBefore(containerEle, articleElem);
    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));
}
    """
    }

    jsAdScript = jsAd
    // The handler and the adapter share the same script instance.
    admanager.jsAdScript = jsAd
  }

  override fun onPageLoaded(web: WebView?, url: String?) {
    if (!wallCallEnabled) return
    jsAdScript?.let {
      VLog.scoped("embed").d("on embed page finished. wall call js")
      VLog.scoped("embed").d("call js on: ${url}")
      // The container height is passed as a string argument and becomes the function's
      // containerHeight parameter.
      it.evaluator.evaluate(it.jsCode, JsStringArgument(it.containerHeight.toString()))
    }
  }
}
