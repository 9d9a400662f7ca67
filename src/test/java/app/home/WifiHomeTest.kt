/*
 * Checks the Wi-Fi home of MainActivity, its header fragment and the home data store on a device
 * that WifiDevice.setUp prepares before each test. The same setup adds a location service, an
 * enabled provider and a granted permission under the names the header asks for. Tests find
 * fragments by type in the fragment managers and wait on WifiDevice.waitUntil until lists or texts
 * settle. They read item texts through WifiDevice.texts. A started scene is checked through the
 * next intent Robolectric recorded: a ScenesContainerActivity whose "scene_bundle" extra holds a
 * TypedBundle of the scene type.
 */
package app.home

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.cache.scene.network.NetworkManager
import app.home.click.WifiHeaderFragment
import app.main2.MainActivity
import app.model.state.LayoutSpec
import app.scenes.model.SceneSetting
import app.parcel.model.SceneParcelable
import app.parcel.model.TypedBundle
import app.parcel.model.UpdateInfo
import app.parcel.model.type
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.vest.green31wifi.ui.HomeFragment
import home.data.impl.HomeDataImpl
import host.loader.entry.ScenesContainerActivity
import kotlinx.coroutines.runBlocking
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class WifiHomeTest {

    /**
     * Getters rather than stored values, so each use reads the app as WifiDevice holds it at that
     * moment, after the per-test setup.
     */
    private val app get() = WifiDevice.app
    private val location get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun device() {
        // Runs first, because the lines below reach the app, its context and its location service
        // through WifiDevice.
        WifiDevice.setUp()
        // the location service, the provider and the permission that the header asks for, under their hidden names
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("129", location)
        // The header test later turns this same provider off to reach its location-off state.
        shadowOf(location).setProviderEnabled("119", true)
        // Granted here so the header starts in its permitted state; the header test denies it
        // later.
        shadowOf(app).grantPermissions("195")
    }

    private fun texts(list: RecyclerView, id: Int) = WifiDevice.texts(list, id)

    @Test
    fun theWifiTabShowsTheHeaderAndTheFunctionGridWhoseItemsRunTheirScenes() {
        // setup runs the activity through create, start and resume; the idle then lets posted
        // fragment work finish before the fragments are searched.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val grid = home.requireView().findViewById<RecyclerView>(R.id.home_menu_list)
        // The grid fills asynchronously, so the test waits for its 16 rows before reading any
        // titles.
        WifiDevice.waitUntil { grid.childCount == 16 }
        // the scenes in the build show their names (4: "143", 6: "158"), the others their fallback title
        val titles = texts(grid, R.id.menu_plus_title)
        assertEquals("143", titles[6])
        assertEquals("158", titles[4])
        // Each grid item is an UpdateInfo, and its type is the scene id that ScenesManager is
        // asked about.
        val types = (grid.adapter as ItemAdapter).items.map { (it as UpdateInfo).type }
        // The number of items whose type has no registered scene must equal the number of titles
        // showing the fallback "154".
        assertEquals(types.count { ScenesManager.getInstance().getScene(it) == null }, titles.count { it == "154" })
        // the header's quick functions (scene 17, which opens its page by a hidden route; power saving; cooling) and the footer
        val header = home.childFragmentManager.fragments.filterIsInstance<WifiHeaderFragment>().single()
        // The header's three quick functions, read in their displayed order.
        assertEquals(listOf("164", "31", "144"), texts(header.mBinding.rvMenu, R.id.menu_header_title))
        // scene 17 opens its page by a hidden route, which ARouter refuses
        assertThrows(HandlerException::class.java) { ScenesManager.getInstance().startScene(activity, 17) }
        // The footer list holds a single text, matched by pattern because the day count depends on
        // the first-launch time.
        val footer = home.requireView().findViewById<RecyclerView>(R.id.home_count_list)
        // the app's name and the days since its first launch
        assertTrue(texts(footer, R.id.home_footer_text).single().matches(Regex("WiFi Tools[0-9]+天")))

        // Row 6, whose title is "143", starts scene type 4.
        grid.getChildAt(6).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the latest recorded start off Robolectric's queue, so each
        // check sees only the start that the click before it made.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, started.component!!.className)
        assertEquals(4, (started.getSerializableExtra("scene_bundle") as TypedBundle).type)
    }

    @Test
    fun theHeaderTellsTheConnectionAndCheckDoesWhatItsStateNeeds() {
        // WifiDevice.host places the fragment in a host activity and returns that activity. The
        // header is then found by type in its fragment manager.
        val page = WifiDevice.host(WifiHeaderFragment())
        val header = page.supportFragmentManager.fragments.filterIsInstance<WifiHeaderFragment>().single()
        val name = header.mBinding.tvWifiName
        val tip = header.mBinding.tvWifiTip
        val check = header.mBinding.tvCheck
        // Each state change is followed by a refresh of NetworkManager and a wait for the text
        // that the new state shows.
        fun refresh(done: () -> Boolean) {
            NetworkManager.getInstance().refresh()
            WifiDevice.waitUntil(done = done)
        }
        fun clickCheck() {
            Thread.sleep(600) // the button takes one click in 500 ms
            check.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // no network
        refresh { name.text == "6" }
        // With no active network the tip and the button text are checked as a pair.
        assertEquals("159" to "39", tip.text to check.text)
        // mobile data (4G)
        val mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
            TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED)
        // An active LTE mobile connection; the header then names the connection "215" instead of a
        // Wi-Fi name.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(mobile)
        refresh { name.text == "215" }
        // Wi-Fi: its name; Check runs the speed test (scene 12)
        WifiDevice.connectTo("Office", "00:00:00:00:00:03")
        // Once connected to Wi-Fi, the header shows the network's own name.
        refresh { name.text == "Office" }
        assertEquals("201" to "113", tip.text to check.text)
        clickCheck()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, started.component!!.className)
        assertEquals(12, (started.getSerializableExtra("scene_bundle") as TypedBundle).type)

        // Wi-Fi switched off: Check switches it on
        WifiDevice.wifi.isWifiEnabled = false
        // Turning Wi-Fi off only counts once the tip changes, so the wait keys on the tip rather
        // than the name.
        refresh { tip.text == "69" }
        assertEquals("131", check.text)
        clickCheck()
        // The click turns Wi-Fi back on, possibly off the main thread, so the test waits rather
        // than asserting at once. This also leaves Wi-Fi on for the location step.
        WifiDevice.waitUntil { WifiDevice.wifi.isWifiEnabled }
        // location off: Check opens the location settings
        shadowOf(location).setProviderEnabled("119", false)
        // Only the provider is switched off; Wi-Fi and the permission stay as the earlier steps
        // left them.
        refresh { tip.text == "86" }
        assertEquals("25", check.text)
        clickCheck()
        // Opening the location settings shows up as a started intent with action "153".
        assertEquals("153", shadowOf(app).nextStartedActivity.action)
        // no location permission: Check asks for it
        shadowOf(app).denyPermissions("195")
        // The permission state is checked last, after the provider step.
        refresh { tip.text == "63" }
        assertEquals("250", check.text)
        clickCheck()
        // The permission request is recorded on the host activity's shadow, because the header
        // asks for it through its activity.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(page).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun theStoredSceneListIsReadBackAndTheDefaultSetStandsInForAnEmptyOne() = runBlocking {
        val data = HomeDataImpl()
        data.removeDevices(emptyList())
        // After an empty list is stored, reading back yields the default set of six scene types in
        // this fixed order.
        assertEquals(listOf(2, 6, 15, 13, 14, 16), data.getConnectedDevices().map { it.type })
        data.removeDevices(listOf(SceneParcelable(14), SceneParcelable(2)))
        // A stored non-empty list is read back in its own order (14, then 2), not in the order of
        // the default set.
        assertEquals(listOf(14, 2), data.getConnectedDevices().map { it.type })
    }

    /** An empty menu list hides the function grid; a later one with menus shows it again, a setting's title above its subtitle. */
    @Test
    fun theFunctionGridShowsAgainWhenMenusComeBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val grid = home.requireView().findViewById<RecyclerView>(R.id.home_menu_list)
        WifiDevice.waitUntil { grid.childCount == 16 }
        // The third LayoutSpec argument is null here. On the main thread a LiveData value reaches
        // active observers at once, so the grid is already INVISIBLE without an idle.
        home.homeViewModel.resultLiveData.value = LayoutSpec(emptyList(), emptyList(), null, emptyList(), 0)
        assertEquals(View.INVISIBLE, grid.visibility)
        // A menu list holding setting 611; the idle lets the adapter update before the visibility
        // and texts are read.
        home.homeViewModel.resultLiveData.value = LayoutSpec(emptyList(), emptyList(), listOf(SceneSetting(611)), emptyList(), 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, grid.visibility)
        // The menu title above the grid comes back together with the grid.
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.home_menu_title).visibility)
        // setting 611 has no scene page: its own title ("5") and subtitle ("208")
        assertEquals(listOf("5"), texts(grid, R.id.menu_plus_title))
        // The grid holds one row only, the setting's own title and subtitle.
        assertEquals(listOf("208"), texts(grid, R.id.menu_plus_subtitle))
    }
}
