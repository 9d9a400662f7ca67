/*
 * Runs the network-check scene (id 14) from ScenesManager to its landing page while the device is
 * connected to a named Wi-Fi network, and tests WifiDeviceScanner.scanRange over loopback
 * addresses. The scene test depends on order: connect, refresh NetworkManager so it sees the
 * connection, start the scene, then build ScenesContainerActivity from the intent the manager
 * started. The landing page appears only after the looper's clock is advanced past the scan and
 * the ad wait.
 */
package app.networkcheck

import android.os.Looper
import androidx.core.util.Consumer
import app.cache.scene.network.NetworkManager
import app.network.scan.WifiDeviceScanner
import app.networkcheck.landing.header.NetworkCheckFragment
import app.networkcheck.landing.header.NetworkCheckHeaderFragment
import app.scenes.landing.news.LandingNewsFragment
import app.ui.transition.StringPair
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.manager.scenes.ScenesManager
import host.loader.entry.ScenesContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeviceScanTest {

    @Before
    fun device() = WifiDevice.setUp()

    @Test
    fun theScanRunsOnTheConnectedNetworkThenItsResultPageOpens() {
        WifiDevice.connectTo("Office", "00:00:00:00:00:03")
        // Refreshes so NetworkManager takes in the new connection before the scene reads it; the
        // idle delivers what the refresh posted.
        NetworkManager.getInstance().refresh()
        shadowOf(Looper.getMainLooper()).idle()

        val app = WifiDevice.app
        assertTrue(ScenesManager.getInstance().startScene(app, 14))
        // startScene only sends an intent; building the activity from nextStartedActivity gives it
        // the extras the scene put there.
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.scenes_container) as NetworkCheckFragment
        // The connected-name text ends with the SSID given to connectTo.
        assertEquals("61241Office", page.binding.tvConnectedName.text.toString())

        // The scanner takes the network's address (192.168.1.23) through a hidden pattern, which the stand-in
        // decoder reads as "72": no address passes, so no device is found; the page then waits out the ad (8 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        // After nine seconds of looper time the scene container holds the landing page, with the
        // header fragment inside it.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.scenes_container) is LandingNewsFragment)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landing_news_scene_container) is NetworkCheckHeaderFragment)
        // No device list was ever posted, so value is null, not an empty list.
        assertNull(page.networkViewModel.devices.value)
    }

    @Test
    fun aRangeReportsEachAddressThatAnswersFromItsFirstToItsLast() = runBlocking {
        val found = ArrayList<String>()
        // Both bounds are inclusive: with prefix "127.0.0.", start 1 and end 3 give .1, .2 and .3,
        // each of which answers on loopback, and the consumer receives each address as the pair's
        // second element, in that order.
        WifiDeviceScanner().scanRange("127.0.0.", 1, 3, Consumer<StringPair> { found.add(it.second) })
        assertEquals(listOf("127.0.0.1", "127.0.0.2", "127.0.0.3"), found)
    }
}
