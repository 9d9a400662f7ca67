/*
 * Robolectric tests of the nearby-network list. Each test first arranges the device through
 * WifiDevice calls, then hosts a new WifiListFragment. It polls the fragment's RecyclerView with
 * waitUntil, because rows appear only after the fragment loads them asynchronously, and then
 * asserts on the texts the rows show. WifiDevice.setUp runs before every test, ahead of those
 * calls.
 */
package app.wifi

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.password.dialog.PasswordFragment
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiListTest {

    @Before
    fun device() = WifiDevice.setUp()

    /**
     * Returns the fragment with its list, which is read from the binding right after hosting while
     * its rows are still to come.
     */
    private fun showList(): Pair<WifiListFragment, RecyclerView> {
        val fragment = WifiListFragment()
        WifiDevice.host(fragment)
        return fragment to fragment.binding.recyclerView
    }

    @Test
    fun nearbyListShowsTheConnectedNetworkFirstThenTheSavedOnesBySignal() {
        // Five results, two of them named Cafe and one with an empty name; since the list ends
        // with exactly three names, the second Cafe and the nameless result give no row.
        WifiDevice.scan(
            WifiDevice.network("Cafe", "00:00:00:00:00:01", -50, "[ESS]"),
            WifiDevice.network("Home", "00:00:00:00:00:02", -80),
            WifiDevice.network("Office", "00:00:00:00:00:03", -65),
            WifiDevice.network("Cafe", "00:00:00:00:00:04", -90, "[ESS]"),
            WifiDevice.network("", "00:00:00:00:00:05", -40)
        )
        WifiDevice.save("Home")
        WifiDevice.connectTo("Office", "00:00:00:00:00:03")
        val (_, list) = showList()
        WifiDevice.waitUntil { WifiDevice.texts(list, R.id.wifi_info_name).size == 3 }
        // Office leads as the connected network and Home follows as saved, both ahead of Cafe,
        // although Cafe's -50 is stronger than their -65 and -80.
        assertEquals(listOf("Office", "Home", "Cafe"), WifiDevice.texts(list, R.id.wifi_info_name))
        val app = WifiDevice.app
        assertEquals(listOf(app.getString(R.string.w2_wifi_connected), app.getString(R.string.w2_wifi_saved), ""),
            WifiDevice.texts(list, R.id.wifi_info_state))
    }

    @Test
    fun tappingANetworkOpensItsActionSheet() {
        WifiDevice.scan(WifiDevice.network("Cafe", "00:00:00:00:00:01", -50))
        val (fragment, list) = showList()
        WifiDevice.waitUntil { WifiDevice.texts(list, R.id.wifi_info_name) == listOf("Cafe") }
        (0 until list.childCount).map { list.getChildAt(it) }.last().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if no fragment was added under the class-name tag.
        val sheet = fragment.childFragmentManager.findFragmentByTag(PasswordFragment::class.java.name) as PasswordFragment
        assertEquals("Cafe", sheet.scanResultInfo?.ssid)
        // not the connected network: connect with password (1008), security check (11), details (1005)
        val entries = sheet.requireView().findViewById<RecyclerView>(R.id.wifi_menu_list)
        WifiDevice.waitUntil { entries.childCount == 3 }
        assertEquals(listOf("103", "81", "237"), WifiDevice.texts(entries, R.id.wifi_menu_title))
    }

    @Test
    fun theStateRowTellsWifiIsOffAndItsButtonTurnsItOn() {
        WifiDevice.wifi.isWifiEnabled = false
        val (_, list) = showList()
        WifiDevice.waitUntil { WifiDevice.texts(list, R.id.wifi_state_text).isNotEmpty() }
        val row = list.getChildAt(0)
        assertEquals("38", row.findViewById<android.widget.TextView>(R.id.wifi_state_text).text.toString())
        val button = row.findViewById<View>(R.id.wifi_state_action)
        assertEquals(View.VISIBLE, button.visibility)
        // The click alone is expected to switch Wi-Fi on: the row's text changes, the flag reads
        // true and the button hides.
        button.performClick()
        WifiDevice.waitUntil { WifiDevice.texts(list, R.id.wifi_state_text) == listOf("158") }
        assertEquals(true, WifiDevice.wifi.isWifiEnabled)
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.wifi_state_action).visibility)
    }
}
