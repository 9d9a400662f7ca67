/*
 * Drives the cooling scene (scene 2) under Robolectric. ScenesManager records the start of
 * ScenesContainerActivity, and each test replays that recorded intent into a built activity, then
 * inspects whichever fragment sits in R.id.scenes_container. The first test checks the temperature
 * page, moves the main looper 5 s ahead and finds the result page swapped in. The second does the
 * same with AppProxy's started flag set, then fills the activity's AdLoadingViewModel2 before
 * adding the report page. The third hosts the task page through WifiDevice.host and feeds its list
 * through the same kind of view model.
 */
package app.scenes

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.debug.cache.AppProxy
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.wifi.WifiDevice
import com.app.peldenia.ui.scenes.AdLoadingViewModel2
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import landing.content.LandingReportFragment
import app.scenes.cooldown.CoolDownFragment
import app.scenes.landing.news.LandingNewsFragment
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager
import host.loader.entry.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoolingTest {

    @Test
    fun coolingShowsItsTemperaturePageThenItsResultPage() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric does not launch the started activity, so the next line takes the recorded
        // intent from the application's shadow and builds ScenesContainerActivity from it.
        assertTrue(ScenesManager.getInstance().startScene(app, 2))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.scenes_container) as CoolDownFragment
        val view = page.requireView()
        assertEquals("186", view.findViewById<TextView>(R.id.cool_down_score).text.toString())
        assertEquals("221", view.findViewById<Toolbar>(R.id.cool_down_toolbar).title)
        val temperature = view.findViewById<TextView>(R.id.cool_down_temperature)
        // The temperature must be visible and parse as an integer within 24..48 inclusive; a
        // non-numeric text makes toInt throw NumberFormatException, which fails the test instead
        // of returning false.
        assertTrue(temperature.isShown && temperature.text.toString().toInt() in 24..48)

        // The main looper is paused, so 5 s of simulated time runs the page's delayed steps. After
        // that the container is expected to hold LandingNewsFragment; if the switch had not
        // happened, the cast below would throw ClassCastException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val result = activity.supportFragmentManager.findFragmentById(R.id.scenes_container) as LandingNewsFragment
        assertEquals("144", result.requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
    }

    /**
     * With the proxy started and no result style switched on, the result page opens in the default style;
     * the scene report page opens in it with no recommended scene to name.
     */
    @Test
    fun withTheProxyStartedTheResultPageOpensInTheDefaultStyle() {
        // The started flag is global, so the finally block clears it even when an assertion fails,
        // keeping it from leaking into later tests.
        AppProxy.setStarted(true)
        try {
            val app = RuntimeEnvironment.getApplication()
            assertTrue(ScenesManager.getInstance().startScene(app, 2))
            val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            val result = activity.supportFragmentManager.findFragmentById(R.id.scenes_container) as LandingNewsFragment
            assertEquals(ScenesLandingStyle.DEFAULT, result.landingStyle)
            // The landing data must already exist (the !! throws otherwise). Giving it an empty
            // sceneIds list leaves the report page no recommended scene, so its name text is
            // expected to be empty.
            ViewModelProvider(activity, AdLoadingViewModelFactory()).get(AdLoadingViewModel2::class.java).landing!!.sceneIds = emptyList()
            // commitNow adds the report page synchronously into the result page's scene container,
            // so its views can be read on the next line.
            activity.supportFragmentManager.beginTransaction().replace(R.id.landing_news_scene_container, LandingReportFragment()).commitNow()
            assertEquals("", activity.findViewById<TextView>(R.id.landing_report_scene_name).text.toString())
        } finally {
            AppProxy.setStarted(false)
        }
    }

    /** The task page lists the steps that arrive after it shows. */
    @Test
    fun theTaskPageListsStepsThatArriveAfterItShows() {
        // the page's class is internal to the app's module
        val page = Class.forName("app.task.view.TaskFragment").getDeclaredConstructor().newInstance() as Fragment
        val activity = WifiDevice.host(page)
        // The steps are set only after the page is shown, so the assertion checks that the list
        // picks up a later value: one step gives an item count of 1.
        ViewModelProvider(activity, AdLoadingViewModelFactory()).get(AdLoadingViewModel2::class.java).taskData.value =
            ItemGroup("Cooling", "", listOf(NamedSuspendBlock("Close apps") { true }))
        assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.task_list).adapter!!.itemCount)
    }
}
