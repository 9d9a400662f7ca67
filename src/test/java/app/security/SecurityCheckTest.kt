/*
 * Runs the security check scene (11) on a fake connection to an open network. The scan and the
 * connection are set up, and the Wi-Fi list is hosted so that NetworkManager records the active
 * network, before the scene starts; the scene reads that network. The test then reads the page's
 * three step titles and watches the risk text go from one risk to two, ending with the summary the
 * scene leaves in its info. A second test calls checkEncrypt directly on scan results with
 * different capability strings.
 */
package app.security

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.scene.network.NetworkManager
import app.cache.scene.network.ScanResultInfo
import app.network.scan.checkEncrypt
import app.scenes.landing.news.LandingNewsFragment
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.peldenia.ui.scenes.model.securitycheck.SecurityCheckFragment
import host.loader.entry.ScenesContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SecurityCheckTest {

    @Before
    fun device() = WifiDevice.setUp()

    @Test
    @Config(qualifiers = "h800dp") // room for the page's three steps
    fun theChecksRunOnTheConnectedNetworkAndCountAnOpenOneAsARisk() {
        // The capabilities hold only "[ESS]", with no encryption keyword, so the checks treat this
        // network as open.
        WifiDevice.scan(WifiDevice.network("Cafe", "00:00:00:00:00:01", -50, "[ESS]"))
        WifiDevice.connectTo("Cafe", "00:00:00:00:00:01")
        // The check is opened from the Wi-Fi list, which marks the connected network.
        WifiDevice.host(WifiListFragment())
        WifiDevice.waitUntil { NetworkManager.getInstance().getActiveWifi()?.ssid == "Cafe" }

        val app = WifiDevice.app
        assertTrue(ScenesManager.getInstance().startScene(app, 11))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // setup() has already run the activity's lifecycle, so the check page is in the container
        // at once.
        val page = activity.supportFragmentManager.findFragmentById(R.id.scenes_container) as SecurityCheckFragment
        val steps = page.requireView().findViewById<RecyclerView>(R.id.task_list)
        val risks = page.requireView().findViewById<TextView>(R.id.security_scan_text)
        // Steps are added over time, so the titles are read only once all three rows exist.
        WifiDevice.waitUntil { WifiDevice.texts(steps, R.id.task_item_title).size == 3 }
        assertEquals(listOf("151", "128", "159"), WifiDevice.texts(steps, R.id.task_item_title))
        // after the encryption check: the open network is the first risk
        WifiDevice.waitUntil { risks.text.isNotEmpty() }
        // The risk text is a prefix, the risk count and a suffix; the count is 1 after the
        // encryption check.
        assertEquals("109162" + 1 + "206", risks.text.toString())

        WifiDevice.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.scenes_container) is LandingNewsFragment }
        // the app's signature doesn't match the expected one under the test build: the second risk
        assertEquals("109162" + 2 + "206", risks.text.toString())
        // The scene's summary carries the final count of 2 between its own prefix and suffix.
        assertEquals("78" + 2 + "48", ScenesManager.getInstance().getScene(11)!!.getSceneInfo().summary.toString())
    }

    @Test
    fun encryptionIsReadFromTheScanResultsCapabilities() = runBlocking {
        assertFalse(checkEncrypt(ScanResultInfo("Cafe", "00:00:00:00:00:01", -50, true, false, "[ESS]")))
        // the capability keywords are hidden strings, which the stand-in decoders read as their keys (175: the first)
        assertTrue(checkEncrypt(ScanResultInfo("Home", "00:00:00:00:00:02", -50, true, false, "[175-PSK-CCMP][ESS]")))
    }
}
