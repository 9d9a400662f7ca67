/*
 * Starts a JDK HttpServer on loopback with one context that returns a fixed JSON body for every
 * request, and points the network layer at it through BuildConfig.builderCustomizer. The test then
 * loads the search keys through the view model, checks that the list reached CacheStore, and
 * clicks an adapter row. The click opens the result page through a FragmentHost that adds it to
 * the activity's content. Teardown stops the server and clears the customizer, which is static and
 * would otherwise redirect other tests' requests.
 */
package app.search

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.lib.common.data.cache.CacheStore
import app.network.BuildConfig
import app.search.keys.ui.SearchKeysAdapter
import app.search.keys.ui.SearchViewModel
import app.search.keys.ui.loadSearchKeys
import app.wifi.WifiDevice
import com.sun.net.httpserver.HttpServer
import com.vellafen.module.quavilor.ui.search.SearchResultFragment
import host.screen.nav.FragmentHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The hot words come from the hot-word service (a server on this machine), are cached, and a word's row opens its result page. */
@RunWith(RobolectricTestRunner::class)
class HotSearchTest {

    /**
     * Port 0 asks for a free port, and a backlog of 0 leaves the queue length to the system
     * default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        server.stop(0)
        BuildConfig.builderCustomizer = null
    }

    @Test
    fun theServicesHotWordsAreListedCachedAndOpenTheirResultPage() {
        val body = """{"data":{"list":[{"word":"alpha"},{"word":"beta"}]}}""".toByteArray()
        // Contexts match by path prefix, so any request under /hot/ gets this body. The content
        // length is sent before the body is written.
        server.createContext("/hot/") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // The base URL ends in /hot/, so requests built from it land in the context above.
        BuildConfig.builderCustomizer = BuildConfig.BuilderCustomizer { _, builder ->
            builder.baseUrl("http://127.0.0.1:${server.address.port}/hot/")
        }

        val viewModel = SearchViewModel()
        // loadSearchKeys suspends, and runBlocking holds the test until the list has been posted
        // to hotwordsSource.
        runBlocking { viewModel.loadSearchKeys() }
        val words = viewModel.hotwordsSource.value!!.data!!
        assertEquals(listOf("alpha", "beta"), words.map { it.word })
        // the fresh list is stored in the cache under the hidden key
        WifiDevice.waitUntil { CacheStore.get("105") != null }
        // Splitting on "word" gives one more piece than there are matches. Two entries give 3
        // pieces, and 3 - 1 = 2.
        assertEquals(2, CacheStore.get("105")!!.json.split("word").size - 1)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = object : FragmentHost {
            override fun showFragment(fragment: Fragment) {
                // commitNow adds the fragment at once, so the lookup right after the click finds
                // it without idling the looper.
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            }
        }
        val adapter = SearchKeysAdapter { viewModel.openSearchResult(it.word, host) }
        // The FrameLayout serves only as the parent that the row is inflated against; the row is
        // never added to it.
        val row = adapter.onCreateViewHolder(LayoutInflater.from(activity), FrameLayout(activity))
        adapter.onBindViewHolder(row, words[1])
        row.itemView.performClick()

        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as SearchResultFragment
        assertEquals("beta", (page.requireView() as TextView).text.toString())
    }
}
