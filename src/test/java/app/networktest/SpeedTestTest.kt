/*
 * Tests scene 12, the speed test, against an HTTP server running on this machine. Before each test
 * the server is given two paths: "/file" serves 512 KiB and "/missing" answers 404. Each scene's
 * lastCheck is reset to 0 before a test, and the config is reset after it. A test stores the
 * server address in the config through useAddress, then runs the scene with runSpeedTest, then
 * reads the speed text through shownSpeed. The last test checks ProgressResponseBody directly,
 * without the server.
 */
package app.networktest

import android.widget.TextView
import app.config.model.AppConfig
import app.config.model.AppConfigManager
import app.scenes.landing.header.LandingHeaderReportFragment
import app.scenes.landing.news.LandingNewsFragment
import app.shared.util.format.text.size.SizeFormatter
import app.startup6.AutoSizeInitializer
import app.wifi.util.progress.ProgressListener
import app.wifi.util.progress.ProgressResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.vellafen.peldenia.manager.scenes.ScenesManager
import host.loader.entry.ScenesContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** The speed test (scene 12): its download from a server on this machine, named by the stored online config. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    /**
     * Port 0 lets the system pick a free port, which is read back from server.address.port; a
     * backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Atomic because the handler runs on the server's threads, not the test thread.
     */
    private val downloads = AtomicInteger()

    @Before
    fun serve() {
        // what the app's start-up provider does
        AutoSizeInitializer().create(RuntimeEnvironment.getApplication())
        WifiDevice.setUp()
        WifiDevice.connectTo("Home", "00:00:00:00:00:01")
        // Each request counts once and gets 512 * 1024 = 524288 zero bytes with that exact length
        // declared; use() closes the body, which ends the exchange.
        server.createContext("/file") { exchange ->
            downloads.incrementAndGet()
            val body = ByteArray(512 * 1024)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // A length of -1 means no body is sent; close() ends the exchange.
        server.createContext("/missing") { exchange -> exchange.sendResponseHeaders(404, -1); exchange.close() }
        server.start()
        // Every scene's lastCheck is reset to 0, so values left by an earlier test do not carry
        // over.
        ScenesManager.getInstance().getSceneMap().values.forEach { it.getSceneInfo().lastCheck = 0L }
    }

    @After
    fun stop() {
        server.stop(0)
        // A fresh AppConfig takes this test's server address back out of the stored config.
        useConfig(AppConfig())
    }

    /** Stores the online config whose speed-test address (parameter "72") is [path] on the local server. */
    private fun useAddress(path: String) {
        val urls = """{"wifi_url":"http://127.0.0.1:${server.address.port}$path"}"""
        // The map is written to JSON and read back as AppConfig, so the parameters take the shape
        // Gson's mapping of AppConfig gives them.
        useConfig(Gson().fromJson(Gson().toJson(mapOf("params" to mapOf("72" to urls))), AppConfig::class.java))
    }

    private fun useConfig(config: AppConfig) {
        // storeConfig is private, so it is made accessible and invoked on the AppConfigManager
        // object itself.
        AppConfigManager::class.java.getDeclaredMethod("storeConfig", AppConfig::class.java)
            .apply { isAccessible = true }
            .invoke(AppConfigManager, config)
    }

    /** Runs scene 12 from the manager up to its result page. */
    private fun runSpeedTest(): ScenesContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ScenesManager.getInstance().startScene(app, 12))
        // The scene's start only records an intent in the shadow application; the container
        // activity is built from that intent.
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Returns once LandingNewsFragment fills the scene container, within the limit of 15.
        WifiDevice.waitUntil(15) { activity.supportFragmentManager.findFragmentById(R.id.scenes_container) is LandingNewsFragment }
        return activity
    }

    private fun ScenesContainerActivity.shownSpeed(): String {
        // The cast fails if the header slot holds another fragment or none.
        val header = supportFragmentManager.findFragmentById(R.id.landing_news_scene_container) as LandingHeaderReportFragment
        return header.requireView().findViewById<TextView>(R.id.report_current).text.toString()
    }

    @Test
    fun theSpeedTestDownloadsFromTheConfiguredServerAndItsResultShowsTheSpeed() {
        useAddress("/file")
        val activity = runSpeedTest()
        val scene = ScenesManager.getInstance().getScene(12)!!.getSceneInfo()
        // Exactly one request reached "/file", so the scene downloaded once.
        assertEquals(1, downloads.get())
        assertTrue(scene.sizeBytes > 0)
        // The subtitle carries the byte count as plain digits.
        assertEquals(scene.sizeBytes.toString(), scene.subtitle)
        // The shown speed is the formatted value, then its unit, then "212".
        assertEquals(SizeFormatter.formatValue(scene.sizeBytes) + SizeFormatter.formatUnit(scene.sizeBytes) + "212", activity.shownSpeed())
        // the delay to the server was measured before the download
        assertTrue(scene.summary.toString().toLong() >= 0)
    }

    @Test
    fun aFailedDownloadSaysSoAndTheResultShowsNoSpeed() {
        useAddress("/missing")
        val activity = runSpeedTest()
        // the failure's message comes from the download thread; it may follow the result page
        WifiDevice.waitUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("130", (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertEquals(0L, ScenesManager.getInstance().getScene(12)!!.getSceneInfo().sizeBytes)
        // With nothing downloaded, sizeBytes stays 0 and the page shows the formatting of 0.
        assertEquals(SizeFormatter.formatValue(0) + SizeFormatter.formatUnit(0) + "212", activity.shownSpeed())
    }

    /** The download's progress body reads from the network only as its reader asks, not the whole body at once. */
    @Test
    fun theProgressBodyReadsOnlyWhatItsReaderAsks() {
        var read = 0L
        val body = ProgressResponseBody(ByteArray(1 shl 20).toResponseBody(), object : ProgressListener {
            override fun onClose() {}
            override fun update(bytesRead: Long, totalBytesRead: Long, contentLength: Long) { read = totalBytesRead }
            override fun onFailed(e: Throwable) {}
            override fun onDone(done: Boolean) {}
        })
        body.source().readByte()
        // The body holds 1 shl 20 = 1048576 bytes; reading one byte must report some progress, but
        // less than the whole body.
        assertTrue(read in 1 until (1 shl 20))
    }
}
