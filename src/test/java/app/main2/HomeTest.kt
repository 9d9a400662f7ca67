/*
 * Robolectric tests for the home MainActivity and its menu and tab views. Before each test,
 * WifiDevice.setUp runs. home() builds the activity through create, start, resume and visible,
 * then drains the main looper. The tests cover tab switching, a link handed to the running
 * activity, closing on a screen-off broadcast, menu item defaults and a badge tab view attached
 * twice.
 */
package app.main2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.kit.config.BadgeTabView
import app.menu.items.ConnectedItem
import app.menu.items.ToolTab
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.config.app.mode.switcher.ModeSwitcher
import com.mc.cpyr.lib_common.utils.Model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /** The Wi-Fi tab's page asks the device for its connection (under the hidden service names). */
    @Before
    fun device() = WifiDevice.setUp()

    /**
     * Idling the main looper runs work posted during setup, so tabs and pages exist before any
     * assertion.
     */
    private fun home(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun homeShowsTheBottomTabsAndATabSwitchesThePage() {
        val activity = home().get()
        val tabs = activity.tabLayout()
        assertEquals(4, tabs.tabCount)
        // Index 2 is the third of the four tabs; the pager must follow it to item 2.
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.viewPager().currentItem)
    }

    @Test
    fun aLinkWithTheLotteryPrefixSwitchesTheMode() {
        val controller = home()
        // newIntent delivers the link to the activity already running, without a relaunch. The
        // mode is read straight after, with no idle, so the switch must happen during that
        // delivery.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("112/wheel")))
        assertEquals(Model.LOTTERY, ModeSwitcher.current)
    }

    @Test
    fun turningTheScreenOffClosesTheHomePage() {
        val activity = home().get()
        // Sent from the application; idling the looper delivers it to registered receivers, and
        // the activity must then be finishing.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun menuItemsAnswerTheirTypeAndStayOffWithoutRemoteConfig() {
        // Fresh items with no remote config loaded, so these are their defaults: tool tab type 700
        // and not sticky, connected item type 200 and disabled.
        assertEquals(700, ToolTab().type)
        assertFalse(ToolTab().isSticky)
        assertEquals(200, ConnectedItem().type)
        assertFalse(ConnectedItem().isEnabled)
    }

    /** A tab view taken off the window and put back keeps one tab layout, and shows the number badge set before. */
    @Test
    fun aTabViewAttachedAgainKeepsOneLayoutAndItsBadge() {
        val activity = home().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val tab = BadgeTabView(activity).apply { setBadge(3) }
        content.addView(tab)
        // Detaching and attaching again must not inflate a second tab layout, so one child
        // remains, and the badge of 3 set before attaching stays visible.
        content.removeView(tab)
        content.addView(tab)
        assertEquals(1, tab.childCount)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.item_tab_badge_tv).visibility)
    }
}
