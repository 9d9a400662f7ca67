/*
 * Opens the Wi-Fi details page from the network action sheet, reads its rows and button, and
 * drives the removal and disconnection coroutines of the detail and scan view models. pick() shows
 * the sheet and fires one entry through ItemSelectListener. detailsPage() then rebuilds the
 * started PageContainerActivity from the intent it recorded. For a connected network the sheet
 * itself throws while it is shown (see the last test), so detailsPage calls the scan view model's
 * connect with the details entry, as the sheet would. Each test begins from WifiDevice.setUp() and
 * a fresh FragmentActivity.
 */
package app.wifi

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.cache.scene.network.ScanResultInfo
import app.container2.PageContainerActivity
import app.model.state.StatusInfo
import app.model.state.TypedItem
import app.ui.password.dialog.ItemSelectListener
import app.ui.password.dialog.PasswordFragment
import app.ui.password.dialog.WifiDialogFragment
import app.ui.password.dialog.WifiPasswordDialog
import app.wifi.scan.WifiScanViewModel
import app.wifi.scan.WifiViewModelFactory
import app.wifi.scan.disconnectAndLog
import com.aimandroidfnl.dmkctsbanana.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wifi.detail.viewmodel.RemoveConnectCoroutine
import wifi.detail.viewmodel.WifiDetailViewModel
import wifi.detail.viewmodel.WifiDetailViewModelFactory

@RunWith(RobolectricTestRunner::class)
class WifiDetailTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun device() {
        WifiDevice.setUp()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The two variants differ only in the connected flag, which decides both the route to the page
     * and what the page offers.
     */
    private fun network(connected: Boolean) =
        ScanResultInfo("Office", "00:00:00:00:00:03", -65, connected, false, "[WPA2-PSK-CCMP][ESS]")

    /** Opens the sheet of [info] and picks its entry [type], as a tap on that entry does. */
    private fun pick(info: ScanResultInfo, type: Int): PasswordFragment {
        val sheet = PasswordFragment.newInstance(info)
        sheet.show(activity.supportFragmentManager, "sheet")
        idle()
        ItemSelectListener(sheet).onItemClick(View(activity), 0, StatusInfo(type))
        // The second idle lets the entry's handler start its activity or show its dialog before
        // the caller looks for it.
        idle()
        return sheet
    }

    /**
     * The page that the sheet's details entry starts (the connected network's sheet can't show, see the
     * last test: its entry's handler is called as the sheet would).
     */
    private fun detailsPage(info: ScanResultInfo): PageContainerActivity {
        if (info.isConnected) {
            ViewModelProvider(activity, WifiViewModelFactory())[WifiScanViewModel::class.java].connect(activity, StatusInfo(1005), info)
        } else {
            pick(info, 1005)
        }
        // nextStartedActivity removes the intent from the queue, and the container is rebuilt from
        // it, extras included.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PageContainerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PageContainerActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailsOfTheConnectedNetworkShowItsAddressesAndForgettingIsLeftToTheSystemDialog() {
        // The device must already report this connection when the page loads, so that the
        // addresses set by connectTo fill the rows.
        WifiDevice.connectTo("Office", "00:00:00:00:00:03")
        val page = detailsPage(network(true))
        val rows = page.findViewById<RecyclerView>(R.id.wifi_detail_list)
        // The rows are loaded asynchronously, so the test waits for all six.
        WifiDevice.waitUntil { rows.adapter?.itemCount == 6 }
        val items = (rows.adapter as ItemAdapter).items.map { it as TypedItem }
        assertEquals(listOf("163", "82", "191", "4", "76", "227"), items.map { it.typeName })
        // Only rows 0, 1, 4 and 5 are checked by text; the two middle rows are checked by type
        // only.
        assertEquals(listOf("00:00:00:00:00:03", "39", "192.168.1.23", "192.168.1.1"), items.slice(listOf(0, 1, 4, 5)).map { it.specificRowText })
        assertEquals("00:00:00:00:00:03", WifiDevice.texts(rows, R.id.wifi_detail_value)[0])
        val button = page.findViewById<android.widget.Button>(R.id.wifi_detail_button)
        assertEquals("102", button.text.toString())
        button.performClick()
        idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<WifiDialogFragment>().single()
        assertEquals("143", dialog.requireView().findViewById<android.widget.TextView>(R.id.wifi_common_message).text.toString())
        // The positive button only closes the dialog; the page stays open, as forgetting the
        // network is left to the system.
        dialog.requireView().findViewById<View>(R.id.wifi_btn_positive).performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertFalse(page.isFinishing)
    }

    @Test
    fun detailsOfAnotherNetworkOfferToConnectWithAPassword() {
        val page = detailsPage(network(false))
        val rows = page.findViewById<RecyclerView>(R.id.wifi_detail_list)
        // A network that is not connected shows three rows.
        WifiDevice.waitUntil { rows.childCount == 3 }
        val button = page.findViewById<android.widget.Button>(R.id.wifi_detail_button)
        assertEquals("177", button.text.toString())
        button.performClick()
        idle()
        assertTrue(page.supportFragmentManager.fragments.any { it is WifiPasswordDialog })
    }

    @Test
    fun removingASavedNetworkForgetsItsConfigurationAndClosesTheDetails() {
        // save() returns the id the device gave the configuration, which is used below to check
        // that it was removed.
        val id = WifiDevice.save("Office")
        val model = ViewModelProvider(activity, WifiDetailViewModelFactory())[WifiDetailViewModel::class.java]
        // runBlocking runs the suspend call on the test thread; the idle after it delivers
        // whatever the view model posted, including the finish event.
        runBlocking { RemoveConnectCoroutine(model, network(false)).removeConnect() }
        idle()
        assertNull(WifiDevice.wifi.configuredNetworks.find { it.networkId == id })
        assertEquals(true, model.finishEvent.value)
    }

    @Test
    fun disconnectingLeavesAndDisablesTheCurrentNetwork() {
        val id = WifiDevice.save("Office")
        WifiDevice.connectTo("Office", "00:00:00:00:00:03", id)
        // The network is saved, connected and enabled first, so that disconnecting has something
        // to disable.
        WifiDevice.wifi.enableNetwork(id, false)
        val model = ViewModelProvider(activity, WifiViewModelFactory())[WifiScanViewModel::class.java]
        runBlocking { disconnectAndLog(model) }
        assertFalse(shadowOf(WifiDevice.wifi).isNetworkEnabled(id))
    }

    @Test
    fun theConnectedNetworksSheetStopsAtTheSpeedUpEntryWhoseLabelIsDecodedInPlace() {
        PasswordFragment.newInstance(network(true)).show(activity.supportFragmentManager, "sheet")
        // Only showing the connected network's sheet is enough: the exception is thrown while the
        // sheet is shown, during the idle.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { idle() }
    }
}
