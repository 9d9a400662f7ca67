/*
 * Hosts a game in a WebView built in code and loads the address from the launching intent. Ad
 * results flow back into the page's script through ResultBridge.
 */
package web.play.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.log.Logger

/** The H5 mini-game page: a web view with scripts and storage on, showing the game at the intent's address. */
class H5PlayActivity : AppCompatActivity() {

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link loads inside this view instead of handing them to a
        // browser app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Without intent data, the view stays blank.
        intent?.dataString?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    /**
     * One ad of the game page (app.h5.play.webad): its ad id ([pageName]), the owner that the ad lives with
     * ([slot]), the box it shows in, and the bridge that hands its result back to the game's script.
     */
    class AdHolder(val pageName: String, val slot: LifecycleOwner?, val resultBridge: ResultBridge) {
        var containerLayout: FrameLayout? = null

        fun logger(): Logger = Logger.tag("H5PlayAd")
    }

    /** Tells the game's script an ad's result: calls its function [callbackKey] with the ad id and the result. */
    class ResultBridge(private val webView: WebView) {
        fun returnAdResult(slotId: String, result: Int, callbackKey: String) {
            // Posted so that the script runs on the view's thread; callbackKey "onAd", id "s1" and
            // result 1 run onAd('s1',1).
            webView.post { webView.evaluateJavascript("$callbackKey('$slotId',$result)", null) }
        }
    }
}
