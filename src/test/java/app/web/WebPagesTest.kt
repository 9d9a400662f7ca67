package app.web

import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import app.ad.model.Item
import app.fragment.host.HandlerFactory
import app.fragment.host.impl.RandomFragmentFactory
import com.google.gson.Gson
import com.tz.gg.appproxy.config.bean.FlowPath
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.container2.PageContainerActivity
import app.h5.play.H5PlayRoute
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import web.play.ui.H5PlayActivity
import java.io.File
import app.web.bridge.ad.JsAdScript
import app.web.client.ArouterNavigator
import com.alibaba.android.arouter.exception.HandlerException
import com.foundation.base.app.ui.scene.SceneFormatter
import com.tz.gg.pipe.web.EmbedWebFragment
import com.tz.gg.pipe.web.WebFragment
import com.tz.gg.pipe.web.WebToolBarFragment
import com.tz.gg.pipe.web.WebViewInterruptServer
import app.web.client.WebPageController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The in-app browser's pages, hosted as WebPageActivity would host them (it finds them by hidden
 * ARouter paths, which ARouter refuses here). Each page reads its route parameters under its own hidden key.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private fun host(page: androidx.fragment.app.Fragment): PageContainerActivity {
        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        return Robolectric.buildActivity(PageContainerActivity::class.java).setup().get()
    }

    /** The configured web page (RandomFragmentFactory's) blocks insecure content on its secure pages. */
    @Test
    fun theConfiguredWebPageBlocksInsecureContent() {
        val chain = object : HandlerFactory.Chain {
            override fun shouldAnimate(): Boolean = false
        }
        val factory = RandomFragmentFactory(HandlerFactory.FlowRequest(chain, FlowPath("web_test", "style", emptyList())))
        val page = factory.wrapItem(Gson().fromJson("{\"url\":\"https://example.com/\"}", Item::class.java))
        host(page)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, (page.requireView() as WebView).settings.mixedContentMode)
    }

    /** WebPageActivity stops at ARouter; its toolbar page shows the title; the web page stops at its
     *  ARouter lookup of the interrupt server ("217"). */
    @Test
    fun browserShowsTitleUpToItsInterruptLookup() {
        val params = ArouterNavigator.RouteParams("file:///android_asset/page.html", group = "Weather")
        // the browser activity hands the parameters on ("82" -> "59"), then finds its pages by hidden paths ("44")
        SceneFormatter.formatterDefault().put("82", params)
        assertThrows(HandlerException::class.java) { Robolectric.buildActivity(WebPageActivity::class.java).setup() }
        assertSame(params, SceneFormatter.formatterDefault().get("59"))

        SceneFormatter.formatterDefault().put("132", params)
        val bar = WebToolBarFragment()
        host(bar)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Weather", bar.requireView().findViewById<Toolbar>(com.aimandroidfnl.dmkctsbanana.R.id.toolbar).title)

        SceneFormatter.formatterDefault().put("15", params)
        assertThrows(HandlerException::class.java) { host(WebFragment()) }
    }

    /** The embedded page stops where it builds its inner web page by a hidden path ("141"). */
    @Test
    fun embeddedPageStopsAtItsInnerRoute() {
        val page = EmbedWebFragment().apply { title = "Rain" }
        assertThrows(HandlerException::class.java) { host(page) }
        assertEquals("Rain", page.binding.appendIntTwo.title)
    }

    /** The JS bridge lays the ad box over the page where the page's script says, then the ad's renderer
     *  stops at its inline decoding of the placement (EmbedAdRenderer.render). */
    @Test
    fun jsBridgePlacesTheAdBox() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val web = WebView(activity).also { activity.setContentView(it) }
        // made as ARouter makes its providers (the route class is internal)
        val route = Class.forName("app.embed.web.WebInterruptRoute").getDeclaredConstructor().newInstance() as WebViewInterruptServer
        route.loadInterruptPage("129").openPage(activity, activity, web)
        web.loadDataWithBaseURL(null, "<article>Rain today</article>", "text/html", "utf-8", null)

        val bridge = shadowOf(web).getJavascriptInterface("java_obj") as JsAdScript
        bridge.displayNativeAd("{\"left\":0,\"top\":40}")
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, web.childCount)
    }

    /** The H5 game route opens the game page, which shows the game page the test gives as its address
     *  (H5PlayActivity is missing from the first commit; the route hands it no address). */
    @Test
    fun h5RouteOpensTheGamePage() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(true, H5PlayRoute().isSupported(app))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(H5PlayActivity::class.java.name, started.component!!.className)
        val game = File(app.cacheDir, "game.html").apply { writeText("<html><body><canvas></canvas></body></html>") }
        val page = Robolectric.buildActivity(H5PlayActivity::class.java, started.setData(Uri.fromFile(game))).setup().get()
        assertEquals(Uri.fromFile(game).toString(), shadowOf(page.webView).lastLoadedUrl)
    }

    /** The page's scheme filter lets an ordinary link load in the page. */
    @Test
    fun anOrdinaryLinkLoadsInThePage() {
        val view = WebView(RuntimeEnvironment.getApplication())
        WebPageController().configureWebView(view, null, null, false)
        assertFalse(view.webViewClient.shouldOverrideUrlLoading(view, "https://example.com/next"))
    }
}
