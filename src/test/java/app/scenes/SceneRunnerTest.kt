/*
 * Runs scenes through ScenesManager and the container activity they open, then advances the main
 * Looper's virtual clock to move each one from its step page to its result page. Every test starts
 * with lastCheck cleared on all registered scenes, because the manager hands the same scene
 * objects to every test and getAvailableSceneIds reads that field. start() pairs startScene with
 * building the container from the exact intent it sent. page() reads whichever fragment fills the
 * scenes container at that moment.
 */
package app.scenes

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.scenes.anim.SceneAnimFragment
import app.scenes.landing.header.LandingHeaderCleanFragment
import app.scenes.landing.news.LandingNewsFragment
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.manager.scenes.ScenesManager
import host.loader.entry.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SceneRunnerTest {

    private val manager = ScenesManager.getInstance()

    @Before
    fun noSceneRanYet() {
        manager.getSceneMap().values.forEach { it.getSceneInfo().lastCheck = 0L }
    }

    /** Starts scene [id] through the manager and returns its container, started from the intent it sent. */
    private fun start(id: Int): ScenesContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(manager.startScene(app, id))
        // nextStartedActivity consumes the recorded intent, so each start reads the one its own
        // startScene sent.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ScenesContainerActivity::class.java, intent).setup().get()
    }

    private fun ScenesContainerActivity.page() = supportFragmentManager.findFragmentById(R.id.scenes_container)

    @Test
    fun networkAccelerationRunsItsStepsThenShowsItsResultPage() {
        val activity = start(4)
        val steps = activity.page() as SceneAnimFragment
        val list = steps.requireView().findViewById<RecyclerView>(R.id.task_list)
        // Three steps, the first titled "131".
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("131", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.task_item_title).text)

        // Three seconds of virtual time cover all steps and the switch to the result page; nothing
        // waits in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val result = activity.page() as LandingNewsFragment
        assertEquals("143", result.requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landing_news_scene_container) is LandingHeaderCleanFragment)
        // The fully qualified landing.content.LandingNewsFragment is a different class from the
        // outer LandingNewsFragment imported above.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landing_news_landing_container) is landing.content.LandingNewsFragment)
        // Running the scene stamped its lastCheck.
        assertTrue(manager.getScene(4)!!.getSceneInfo().lastCheck > 0)
    }

    @Test
    fun signalOptimisationAndCameraCheckEndOnTheirOwnResultPages() {
        // Scene 26 ends on a result titled "226", scene 6 on "158".
        for ((id, name) in listOf(26 to "226", 6 to "158")) {
            val activity = start(id)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val result = activity.page() as LandingNewsFragment
            assertEquals(name, result.requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
        }
    }

    @Test
    fun theResultPageOffersNeitherTheSceneItselfNorOneThatRanInTheLastFiveMinutes() {
        val camera = manager.getScene(6)!!
        // every registered scene but the camera check itself, those a result page never offers, and hidden ones
        // (WeChat / QQ clean hide themselves when their scan finds no app or under 1 MB of cache)
        val others = manager.getSceneMap().filter { (id, scene) -> id !in listOf(6, 17, 18, 20, 27, 28, 29) && !scene.isHidden }.keys.toList()
        // Order matters: the ids must come back in the scene map's key order.
        assertEquals(others, camera.getAvailableSceneIds())
        // 60 seconds ago is inside the five-minute window, so 26 drops out.
        manager.getScene(26)!!.getSceneInfo().lastCheck = System.currentTimeMillis() - 60_000L
        assertEquals(others - 26, camera.getAvailableSceneIds())
        // 301 seconds is just past 300, so 26 is offered again.
        manager.getScene(26)!!.getSceneInfo().lastCheck = System.currentTimeMillis() - 301_000L
        assertEquals(others, camera.getAvailableSceneIds())
    }

    @Test
    fun oneKeySpeedUpStopsTheUserAppsInTheBackgroundThenShowsItsResultPage() {
        val app = RuntimeEnvironment.getApplication()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // the app asks for the activity service under a hidden name (key 192)
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("192", activityManager)
        // An installed user package gives the scene something to stop; Robolectric's
        // backgroundPackage records the last package passed to killBackgroundProcesses.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game" }
        })
        val activity = start(27)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("com.example.game", shadowOf(activityManager).backgroundPackage)
        assertTrue(activity.page() is LandingNewsFragment)
    }

    @Test
    fun antivirusAndPowerSavingRunTheirStepsToTheirResultPages() {
        // Scenes 23 and 13 both show three steps before their result page.
        for (id in listOf(23, 13)) {
            val activity = start(id)
            val list = (activity.page() as SceneAnimFragment).requireView().findViewById<RecyclerView>(R.id.task_list)
            assertEquals(3, list.adapter!!.itemCount)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(activity.page() is LandingNewsFragment)
        }
    }
}
