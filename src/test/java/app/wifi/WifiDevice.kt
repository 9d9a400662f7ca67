package app.wifi

import android.content.Context
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.container2.PageContainerActivity
import com.foundation.base.app.ui.scene.SceneFormatter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.time.Duration

/** The test device's Wi-Fi (Robolectric's WifiManager and ConnectivityManager) and the app's pages on it. */
object WifiDevice {
    val app get() = RuntimeEnvironment.getApplication()
    val wifi get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The app asks for its Wi-Fi, connectivity and keyboard services under hidden names, which the
     * stand-in decoders turn into their keys (WifiHelper 113, NetworkUtils 221, the password dialog 212, the
     * toolbox's torch 159, the notification channel 146, ProcessUtils' activity service 192, asked when a page stops):
     * the device answers those names with its services.
     */
    fun setUp() {
        val context = Shadow.extract<ShadowContextImpl>(app.baseContext)
        context.setSystemService("113", wifi)
        context.setSystemService("221", connectivity)
        context.setSystemService("212", app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        context.setSystemService("159", app.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
        // the notification service that NotificationChannels creates the scenes' channel with
        context.setSystemService("146", app.getSystemService(Context.NOTIFICATION_SERVICE))
        context.setSystemService("192", app.getSystemService(Context.ACTIVITY_SERVICE))
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    fun scan(vararg results: ScanResult) = shadowOf(wifi).setScanResults(results.toList())

    fun network(ssid: String, bssid: String, level: Int, caps: String = "[WPA2-PSK-CCMP][ESS]"): ScanResult =
        ShadowScanResult.newInstance(ssid, bssid, caps, level, 2412)

    fun save(ssid: String): Int = wifi.addNetwork(WifiConfiguration().apply { SSID = "\"" + ssid + "\"" })

    /** The device reports a Wi-Fi connection to [ssid]. */
    fun connectTo(ssid: String, bssid: String, networkId: Int = -1) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setNetworkId(networkId)
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setBSSID(bssid)
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"))
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0101A8C0 })
        shadowOf(connectivity).setActiveNetworkInfo(wifiInfo(NetworkInfo.State.CONNECTED))
    }

    fun wifiInfo(state: NetworkInfo.State): NetworkInfo = ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state
    )

    /** Hosts [fragment] in the app's page container. */
    fun host(fragment: Fragment): PageContainerActivity {
        SceneFormatter.formatterDefault().put(BaseActivity.KEY_FRAGMENT, fragment)
        return Robolectric.buildActivity(PageContainerActivity::class.java).setup().get()
    }

    /** Runs the main loop (and its clock) until [done], for at most [seconds]. */
    fun waitUntil(seconds: Long = 5, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(id) as? android.widget.TextView }
            .map { it.text.toString() }
}
