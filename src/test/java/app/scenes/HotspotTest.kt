/*
 * Tests the hotspot scene (scene 15) and the code behind it. Before each test, a
 * ConnectivityManager subclass (TetheringDevice) and WifiDevice's Wi-Fi manager are installed as
 * system services on the application context, and their state is reset. The write-settings app-op,
 * set through AppOpsManager's shadow, picks the path. When granted, the page lists three steps,
 * finds Wi-Fi off and moves on to the result page with its header. When denied, it shows a
 * settings dialog, sends the user to the settings screen and reads the grant back on return.
 * WifiRepository.closeHotSharing and WifiApController are checked directly against the same
 * objects.
 */
package app.scenes

import android.app.Activity
import android.app.AppOpsManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.IConnectivityManager
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.scenes.landing.news.LandingNewsFragment
import app.scenes.ui.setting.ScenesSettingDialog
import app.scenes.ui.setting.WifiApHeaderFragment
import app.tethering.control.WifiApController
import app.tethering.control.WifiHotspot
import app.wifi.WifiDevice
import app.scenes.ui.setting.WifiApStateObserver
import app.wifi.data.WifiRepository
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HotspotTest {

    /**
     * The device's tethering. The hotspot controller asks ConnectivityManager by reflection under hidden
     * method names, which the stand-in decoders turn into their keys: getTetheredIfaces "73", stopTethering "68".
     */
    class TetheringDevice(context: Context) : ConnectivityManager(context, IConnectivityManager.Default()) {
        /**
         * The interface names the `73` call returns. Tests seed one entry and read the size after
         * a close.
         */
        var tethered = arrayOf<String>()
        /**
         * When false, the `68` call leaves tethered untouched, so tethering never stops.
         */
        var stops = true

        fun `73`(): Array<String> = tethered

        /**
         * The tethering type is ignored; the list is cleared only while stops is true.
         */
        fun `68`(type: Int) {
            if (stops) tethered = arrayOf()
        }
    }

    /**
     * Both values are created on first use, which happens inside device() after WifiDevice.setUp()
     * has run.
     */
    companion object {
        // The hotspot controller keeps the first services it is given, so every test hands it these.
        private val tethering by lazy { TetheringDevice(WifiDevice.app) }
        private val wifi by lazy { WifiDevice.wifi }
    }

    @Before
    fun device() {
        WifiDevice.setUp()
        // Through the base context's ShadowContextImpl, getSystemService returns these objects
        // under the given names: "8" and "147" both give the Wi-Fi manager, and "91" gives the
        // tethering object.
        val context = Shadow.extract<ShadowContextImpl>(WifiDevice.app.baseContext)
        context.setSystemService("8", wifi)
        context.setSystemService("147", wifi)
        context.setSystemService("91", tethering)
        // The same instances live across tests, so their state is put back here.
        tethering.tethered = arrayOf()
        tethering.stops = true
        // Wi-Fi starts enabled so the granted test can see the page turn it off.
        wifi.isWifiEnabled = true
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this process's uid and the app's package: MODE_ALLOWED
     * when allowed, MODE_ERRORED otherwise.
     */
    private fun writeSettings(allowed: Boolean) = shadowOf(WifiDevice.app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), WifiDevice.app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )

    @Test
    fun theHotspotPageStartsItThroughTheControllerAndItsResultShowsWhatTheDeviceReports() {
        writeSettings(true)
        // The adapter name is set so the header's hotspot name can be checked: it is expected to
        // be "80106" followed by this name.
        BluetoothAdapter.getDefaultAdapter().setName("Pixel 9")
        assertTrue(ScenesManager.getInstance().startScene(WifiDevice.app, 15))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(WifiDevice.app).nextStartedActivity).setup().get()
        fun page() = activity.supportFragmentManager.findFragmentById(R.id.scenes_container)

        val steps = (page() as WifiApFragment).requireView().findViewById<RecyclerView>(R.id.ap_share_list)
        // 1100 ms of looper time lets the step list fill in. Only the first step is marked done at
        // that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(listOf("203", "53", "152"), WifiDevice.texts(steps, R.id.task_item_title))
        // isShown is true only when the view and all of its ancestors are visible.
        assertEquals(listOf(true, false, false), (0 until 3).map { steps.getChildAt(it).findViewById<View>(R.id.task_item_done).isShown })
        assertFalse(wifi.isWifiEnabled)

        // Waits until the result page replaces the hotspot page in the scene container.
        WifiDevice.waitUntil(20) { page() is LandingNewsFragment }
        val header = activity.supportFragmentManager.findFragmentById(R.id.landing_news_scene_container) as WifiApHeaderFragment
        val name = header.requireView().findViewById<TextView>(R.id.header_ap_name)
        val password = header.requireView().findViewById<TextView>(R.id.header_ap_password)
        assertEquals("80106Pixel 9", name.text.toString())
        assertEquals("114", password.text.toString())
        // Tapping the password starts an activity whose component is read back from the
        // application's shadow.
        password.performClick()
        assertEquals(ComponentName("89", "7"), shadowOf(WifiDevice.app).nextStartedActivity.component)
    }

    /** Opens the page without the write-settings grant, asks and comes back from the settings screen, [granted] or not. */
    private fun returnFromTheSettings(granted: Boolean): WifiApFragment {
        writeSettings(false)
        assertTrue(ScenesManager.getInstance().startScene(WifiDevice.app, 15))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(WifiDevice.app).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.scenes_container) as WifiApFragment
        // Idling runs pending posts, so the permission dialog is added to the page's child
        // fragment manager under "198".
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = page.childFragmentManager.findFragmentByTag("198") as ScenesSettingDialog
        assertEquals("55", dialog.binding.titleText.text)
        dialog.binding.positiveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The settings screen is started for a result from the activity, and its intent is kept so
        // the result can be sent back to the same request.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("95", settings.action)
        assertEquals("206" + WifiDevice.app.packageName, settings.dataString)

        val steps = page.requireView().findViewById<RecyclerView>(R.id.ap_share_list)
        // No adapter is set on the step list while the grant is missing.
        assertEquals(null, steps.adapter)
        // the settings screen gives no result code: the grant itself is read back
        writeSettings(granted)
        // The result code is cancel in both cases, so only the app-op set just above decides
        // whether the page goes on.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun withoutTheWriteSettingsGrantThePageAsksThenOpensTheSettingsAndGoesOnWithTheirResult() {
        val page = returnFromTheSettings(granted = true)
        assertEquals(3, page.requireView().findViewById<RecyclerView>(R.id.ap_share_list).adapter!!.itemCount)
        // the hotspot going off hides the status; on again, it shows the status layout with its text
        WifiApStateObserver<Boolean>(page).apply { onChanged(true); onChanged(false); onChanged(true) }
        // The observer's last value is true, so the status layout ends up visible.
        assertEquals(View.VISIBLE, WifiApFragment.binding(page).includeStatus.root.visibility)
    }

    @Test
    fun returningFromTheSettingsWithoutTheGrantGoesNoFurther() {
        val page = returnFromTheSettings(granted = false)
        assertEquals(null, page.requireView().findViewById<RecyclerView>(R.id.ap_share_list).adapter)
    }

    @Test
    fun closingTheHotspotStopsTetheringOnlyWithTheWriteSettingsGrant() {
        // Without the grant, closing reports false and the one tethered interface stays.
        tethering.tethered = arrayOf("wlan1")
        writeSettings(false)
        assertFalse(runBlocking { WifiRepository().closeHotSharing() })
        assertEquals(1, tethering.tethered.size)

        writeSettings(true)
        // With the grant, the stop call clears the list and closing reports true.
        assertTrue(runBlocking { WifiRepository().closeHotSharing() })
        assertEquals(0, tethering.tethered.size)

        // tethering that does not stop within the 3 s is reported as not closed
        tethering.tethered = arrayOf("wlan1")
        tethering.stops = false
        assertFalse(runBlocking { WifiRepository().closeHotSharing() })
    }

    /** The controller below Android O logs the settings it applies with the password masked. */
    @Test
    fun theLegacyControllerLogsTheSettingsWithoutThePassword() {
        // applyConfig gets a name and a password, and ShadowLog collects every logged message. The
        // name must appear in some message and the password in none.
        WifiApController().applyConfig(WifiHotspot.WifiApConfig("Cafe", "s3cret-pass"))
        val messages = ShadowLog.getLogs().map { it.msg }
        assertTrue(messages.any { it.contains("Cafe") })
        assertFalse(messages.any { it.contains("s3cret-pass") })
    }
}
