package app.scenes.delay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.model.AppConfig
import app.config.model.AppConfigManager
import app.parcel.model.RankedItem
import app.scenes.landing.header.LandingEnvelopeFragment
import app.scenes.landing.news.LandingNewsFragment
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.google.gson.Gson
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.peldenia.ui.scenes.model.envelopetest.EnvelopeTestFragment
import host.loader.entry.ScenesContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

/** The network delay test (scene 19) over hosts on this machine, named by the stored online config. */
@RunWith(RobolectricTestRunner::class)
class DelayTestTest {

    /**
     * Port 0 lets the system pick a free port; the backlog is 50. The socket is bound to loopback
     * and never accepts, so incoming connects complete through the backlog alone.
     */
    private val open = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))

    @After
    fun stop() {
        open.close()
        // Storing a default AppConfig keeps these local hosts out of later tests.
        useConfig(AppConfig())
    }

    private fun useConfig(config: AppConfig) {
        // storeConfig is not public, so it is made accessible and invoked with the
        // AppConfigManager object as its receiver.
        AppConfigManager::class.java.getDeclaredMethod("storeConfig", AppConfig::class.java)
            .apply { isAccessible = true }
            .invoke(AppConfigManager, config)
    }

    @Test
    fun theResultListsEachHostWithItsMeasuredDelayTheUnreachableOneLast() {
        // use closes the socket at once, so its port is free and a connect to it is expected to be
        // refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val hosts = listOf(mapOf("name" to "closed", "host" to "127.0.0.1:$closedPort"), mapOf("name" to "open", "host" to "127.0.0.1:${open.localPort}"))
        // Round-tripping a plain map through Gson builds an AppConfig whose params map holds the
        // host list, itself encoded as a JSON string.
        useConfig(Gson().fromJson(Gson().toJson(mapOf("params" to mapOf(EnvelopeTestFragment.HOSTS_KEY to Gson().toJson(hosts)))), AppConfig::class.java))

        val app = RuntimeEnvironment.getApplication()
        // lastCheck is reset to 0 on every registered scene before the start, so earlier runs in
        // the same JVM do not affect it.
        ScenesManager.getInstance().getSceneMap().values.forEach { it.getSceneInfo().lastCheck = 0L }
        assertTrue(ScenesManager.getInstance().startScene(app, 19))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        WifiDevice.waitUntil(15) { activity.supportFragmentManager.findFragmentById(R.id.scenes_container) is LandingNewsFragment }

        val header = activity.supportFragmentManager.findFragmentById(R.id.landing_news_scene_container) as LandingEnvelopeFragment
        val list = header.requireView().findViewById<RecyclerView>(R.id.landing_envelope_list)
        // A RecyclerView creates child views only when laid out; without a measure and a 1000x1000
        // layout, the rows read below would be missing.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(listOf("open", "closed"), WifiDevice.texts(list, R.id.host_delay_title))
        val delay = WifiDevice.texts(list, R.id.host_delay_rank)[0].toInt()
        // The first row's rank text is the measured delay, and a loopback connect is expected to
        // take 0..30 ms.
        assertTrue(delay in 0..30)
        // a delay of 0..30 ms reads as the best grade; the unreachable host as failed
        assertEquals(listOf("75", "103"), WifiDevice.texts(list, R.id.host_delay_delay))
        assertEquals("241", WifiDevice.texts(list, R.id.host_delay_rank)[1])
        // On a finished row, the progress indicator is gone.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.host_delay_progress).visibility)
    }

    /** Unreachable hosts (negative ranks) sort after the reachable ones, and alike among themselves. */
    @Test
    fun unreachableHostsSortAfterTheOthersAndAlikeAmongThemselves() {
        fun host(rank: Int) = RankedItem(0, "host", "host", rank)
        // Traced: ranks -2, 3, -1, 1 sort to 1, 3, -2, -1. The reachable ranks rise, and the two
        // negatives keep their input order because they compare as equal and the sort is stable.
        assertEquals(listOf(1, 3, -2, -1), listOf(host(-2), host(3), host(-1), host(1)).sorted().map { it.rank })
        assertEquals(0, host(-2).compareTo(host(-1)))
    }
}
