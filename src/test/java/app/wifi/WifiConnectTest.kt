/*
 * Walks the password and connecting dialogs for a WPA2 network named "Home" on the test device
 * from WifiDevice. passwordDialog() shows the password dialog and idles so its commit has run;
 * confirm() types a password, taps confirm and idles, which opens the connecting dialog. The tests
 * then feed connection events through NetworkStateReceiver, with the device state set by
 * WifiDevice.connectTo, and wait with WifiDevice.waitUntil for the dialogs to react. Because
 * NetworkManager's LiveData is a singleton, device() resets its value before each test.
 */
package app.wifi

import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.cache.scene.network.NetworkManager
import app.cache.scene.network.NetworkStateEvent
import app.cache.scene.network.NetworkStateReceiver
import app.cache.scene.network.ScanResultInfo
import app.ui.password.dialog.WifiPasswordDialog
import app.wifi.connecting.WifiConnectingDialog
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.manager.network.NetworkState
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WifiConnectTest {

    private lateinit var activity: FragmentActivity
    /**
     * The WPA2 capabilities make this a network that needs a password.
     */
    private val home = ScanResultInfo("Home", "00:00:00:00:00:02", -60, false, false, "[WPA2-PSK-CCMP][ESS]")

    @Before
    fun device() {
        WifiDevice.setUp()
        // no connection event is pending from before
        NetworkManager.getInstance().networkEventLiveData.value = NetworkStateEvent(NetworkState.UNKNOWN, false, 0, "")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun passwordDialog(): WifiPasswordDialog {
        WifiPasswordDialog.newInstance(home).show(activity.supportFragmentManager, "password")
        idle()
        // show() commits asynchronously, so the fragment can only be found by its tag after the
        // idle above.
        return activity.supportFragmentManager.findFragmentByTag("password") as WifiPasswordDialog
    }

    /**
     * This assumes the latest toast uses a TextView as its view; a custom layout would fail the
     * cast.
     */
    private fun toast() = (ShadowToast.getLatestToast().view as TextView).text.toString()

    /**
     * Null once the connecting dialog has dismissed itself.
     */
    private fun connecting() = activity.supportFragmentManager.fragments.filterIsInstance<WifiConnectingDialog>().firstOrNull()

    /** Types [password] and confirms; the connecting dialog opens. */
    private fun confirm(dialog: WifiPasswordDialog, password: String) {
        dialog.getBinding().passwordInput.setText(password)
        dialog.getBinding().confirmButton.performClick()
        idle()
    }

    @Test
    fun thePasswordNeedsEightCharactersAndConfirmingAddsAndJoinsTheNetwork() {
        val dialog = passwordDialog()
        val binding = dialog.getBinding()
        assertFalse(binding.confirmButton.isEnabled)
        binding.passwordInput.setText("1234567")
        // Seven characters keep confirm disabled; the eight-character password below is the first
        // length that enables it.
        assertFalse(binding.confirmButton.isEnabled)
        confirm(dialog, "12345678")
        // WifiConfiguration stores the SSID in double quotes, so the saved network is matched as
        // "\"Home\"".
        val saved = WifiDevice.wifi.configuredNetworks.single { it.SSID == "\"Home\"" }
        // The network the app enabled must be the one it just added.
        assertEquals(saved.networkId, shadowOf(WifiDevice.wifi).lastEnabledNetwork.first)
        assertEquals("Home", connecting()!!.requireView().findViewById<android.widget.TextView>(R.id.wifi_connecting_ssid).text.toString())
    }

    @Test
    fun connectingShowsItsStepsAndClosesBothDialogsOnceTheDeviceIsOnTheNetwork() {
        val dialog = passwordDialog()
        confirm(dialog, "12345678")
        val steps = connecting()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.wifi_connecting_steps)
        // The steps are added over time, so the test waits until three rows are laid out.
        WifiDevice.waitUntil { steps.childCount == 3 }
        assertEquals(listOf("217", "8", "26"), WifiDevice.texts(steps, R.id.wifi_connecting_step))
        // Only the first step is checked for the done state at this point.
        assertEquals(WifiDevice.app.getString(R.string.w2_wifi_step_done), WifiDevice.texts(steps, R.id.wifi_connecting_state)[0])

        WifiDevice.connectTo("Home", "00:00:00:00:00:02")
        // The device is put on Home with the same BSSID first, so the CONNECTED event refers to
        // the network that was asked for; both dialogs then close.
        NetworkStateReceiver().onNetworkInfoChanged(WifiDevice.wifiInfo(NetworkInfo.State.CONNECTED))
        WifiDevice.waitUntil { connecting() == null && !dialog.isAdded }
        assertEquals("73", toast())
    }

    @Test
    @Config(instrumentedPackages = ["app.wifi.connecting"]) // its clock (System.currentTimeMillis) is the looper's
    fun withoutAConnectionTheDialogGivesUpAfterThirtySecondsAndThePasswordDialogSaysSo() {
        val dialog = passwordDialog()
        confirm(dialog, "12345678")
        val progress = connecting()!!.requireView().findViewById<android.widget.ProgressBar>(R.id.wifi_connecting_progress)
        // After 10 of the 30 seconds, the bar is expected between 20 and 50, a range that allows
        // for how the dialog steps its progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(progress.progress in 20..50)
        // Each wait pass moves the looper 100 ms, so five real seconds cover far more than the 30
        // seconds of looper time the dialog needs to give up.
        WifiDevice.waitUntil(5) { connecting() == null }
        assertTrue(dialog.isAdded)
        // The password dialog stays open and shows why the connection failed.
        assertEquals(View.VISIBLE, dialog.getBinding().errorText.visibility)
        assertEquals("252", dialog.getBinding().errorText.text.toString())
        assertEquals("103", toast())
    }

    @Test
    fun aConnectionToAnotherNetworkIsNotTakenForTheOneAsked() {
        val dialog = passwordDialog()
        confirm(dialog, "12345678")
        // "Office" has a different SSID and BSSID, so the CONNECTED event closes the connecting
        // dialog with an error instead of counting as a success.
        WifiDevice.connectTo("Office", "00:00:00:00:00:03")
        NetworkStateReceiver().onNetworkInfoChanged(WifiDevice.wifiInfo(NetworkInfo.State.CONNECTED))
        WifiDevice.waitUntil { connecting() == null }
        assertTrue(dialog.isAdded)
        assertEquals("225", dialog.getBinding().errorText.text.toString())
    }
}
