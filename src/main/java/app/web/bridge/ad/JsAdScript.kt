/*
 * Places a native ad box over a web page at the spot the page's script reports. The script calls
 * displayNativeAd on a WebView background thread with a JSON position. The box is then placed on
 * the UI thread via post, reusing the adapter's existing box when there is one. Evaluator builds
 * the call text that runs jsCode in the page.
 */
package app.web.bridge.ad

import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import app.web.bridge.ad.js.arg.JsStringArgument
import com.vig.ads.embed.EmbedAdDisplayAdapter
import org.json.JSONObject

/**
 * The script bridge of a web page with an embedded ad: [jsCode] (a script function taking the box height)
 * finds or makes the ad's place in the page and calls back `java_obj.displayNativeAd` with its position;
 * a box is then laid over the page there and handed to [adapter].
 */
class JsAdScript(val webView: WebView, val adapter: EmbedAdDisplayAdapter) {
    var jsCode: String = ""

    /** Height of the ad's place in the page, in page pixels. */
    var containerHeight: Int = 300

    val evaluator = Evaluator(webView)

    init {
        // Registered at construction under the name java_obj, which is the name the page's script
        // calls.
        webView.addJavascriptInterface(this, "java_obj")
    }

    @JavascriptInterface
    fun displayNativeAd(point: String) {
        val json = JSONObject(point)
        webView.post {
            // Page coordinates are scaled to view pixels by density: top 100 at density 3 places
            // the box 300 px down.
            val density = webView.resources.displayMetrics.density
            val params = AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT,
                (containerHeight * density).toInt(),
                (json.optInt("left") * density).toInt(),
                (json.optInt("top") * density).toInt()
            )
            val box = adapter.innerBoxRef?.get() ?: FrameLayout(webView.context)
            if (box.parent == null) webView.addView(box, params) else box.layoutParams = params
            adapter.display(box, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
    }

    /** Runs a script function in the page with the given arguments. */
    class Evaluator(private val webView: WebView) {
        fun evaluate(code: String, vararg args: JsStringArgument) {
            webView.evaluateJavascript("(${code})(${args.joinToString(",")})", null)
        }
    }
}
