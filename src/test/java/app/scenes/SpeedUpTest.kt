package app.scenes

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.appcompat.widget.Toolbar
import app.scenes.landing.news.LandingNewsFragment
import app.wifi.WifiDevice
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
import org.robolectric.Shadows.shadowOf

/** Phone speed-up (scene 1) and lag optimisation (scene 16) on a phone with a user app installed. */
@RunWith(RobolectricTestRunner::class)
class SpeedUpTest {

    private val manager = ScenesManager.getInstance()

    @Before
    fun installAnApp() {
        WifiDevice.setUp()
        manager.getSceneMap().values.forEach { it.getSceneInfo().lastCheck = 0L }
        val app = ApplicationInfo().apply { packageName = "com.example.game" }
        shadowOf(WifiDevice.app.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = app })
    }

    /** Starts scene [id] through the manager and runs its steps (some wait on a background scan) to its result page. */
    private fun runToResult(id: Int): LandingNewsFragment {
        assertTrue(manager.startScene(WifiDevice.app, id))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(WifiDevice.app).nextStartedActivity).setup().get()
        val page = { activity.supportFragmentManager.findFragmentById(R.id.scenes_container) }
        WifiDevice.waitUntil(10) { page() is LandingNewsFragment }
        return page() as LandingNewsFragment
    }

    @Test
    fun phoneSpeedUpCleansThenShowsItsResultWithTheSizeFreed() {
        val result = runToResult(1)
        assertEquals("73", result.requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
        // the clean-up steps leave the size they freed as the scene's subtitle
        assertTrue(manager.getScene(1)!!.getSceneInfo().subtitle.isNotEmpty())
    }

    @Test
    fun lagOptimisationScansTheInstalledAppsThenShowsItsResult() {
        val result = runToResult(16)
        assertEquals("244", result.requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
        assertTrue(manager.getScene(16)!!.getSceneInfo().lastCheck > 0)
    }
}
