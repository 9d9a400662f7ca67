package app.web

import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rse.pyz.bf.NewsWebActivity
import java.io.File

/**
 * Reading an article: NewsWebActivity opens a local HTML page the test gives. Its starter puts the
 * title and address under other keys ("228"/"157") than the page reads ("213"/"84"); the test gives the page's.
 */
@RunWith(RobolectricTestRunner::class)
class NewsWebTest {

    @Test
    fun articlePageLoadsTheGivenHtml() {
        val app = RuntimeEnvironment.getApplication()
        // The file only needs to exist at a real path; nothing here reads its rendered text.
        val html = File(app.cacheDir, "article.html").apply { writeText("<html><title>Rain</title><body>Rain today</body></html>") }
        val url = "file://" + html.absolutePath
        val intent = Intent(app, NewsWebActivity::class.java).putExtra("213", "Weather").putExtra("84", url)
        val page = Robolectric.buildActivity(NewsWebActivity::class.java, intent).setup().get()
        val web = page.binding.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The toolbar shows the title from the extra ("Weather"), not the HTML document's own
        // <title> ("Rain").
        assertEquals("Weather", page.binding.titleView.text.toString())

        // The page's client on load: the progress bar goes once the page has finished.
        web.webViewClient.onPageStarted(web, url, null)
        // Idling after each callback lets a posted visibility change land before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.binding.progressBar.visibility)
        web.webViewClient.onPageFinished(web, url)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.binding.progressBar.visibility)
    }
}
