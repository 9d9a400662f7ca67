/*
 * Shows the given URL in a WebView under the given title and keeps the caller's callback in a
 * companion field until the page is destroyed. onDestroy then passes true to the callback and
 * clears the field, so the callback fires once.
 */
package content.page.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.core.util.Consumer

/**
 * A news article's detail page: shows its [EXTRA_URL] under its [EXTRA_TITLE]; when it closes, the
 * caller's callback hears whether the page was shown.
 */
class ContentDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        pending?.accept(true)
        pending = null
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
        private var pending: Consumer<Boolean>? = null

        fun startActivity(context: Context, title: String, url: String, callback: Consumer<Boolean>?) {
            // There is only one static slot, so a second start before the first page is destroyed
            // replaces the first callback, and the first callback is never called.
            pending = callback
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start
            // this page.
            context.startActivity(
                Intent(context, ContentDetailActivity::class.java)
                    .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
