/*
 * Drives scenes 1 and 16 end to end: each test starts a scene through the shared ScenesManager,
 * builds ScenesContainerActivity from the intent the manager fired, pumps the main looper until a
 * LandingNewsFragment fills the container, and then reads its toolbar title and the scene's info.
 * Setup runs before every test. It zeroes every scene's lastCheck so no earlier timestamp carries
 * into the test, and it installs one user package for the scans to find. The speed-up test repeats
 * its scene because the subtitle it checks is chosen at random.
 */
package app.scenes

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import app.scenes.landing.news.LandingNewsFragment
import app.shared.util.format.text.size.SizeFormatter
import app.testing.JunkStorage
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
import java.time.Duration

/** Phone speed-up (scene 1) and lag optimisation (scene 16) on a phone with a user app installed. */
@RunWith(RobolectricTestRunner::class)
class SpeedUpTest {

    /**
     * The same singleton the scene code uses, so lastCheck and subtitle values written or read
     * here are the ones the scenes see.
     */
    private val manager = ScenesManager.getInstance()

    @Before
    fun installAnApp() {
        WifiDevice.setUp()
        manager.getSceneMap().values.forEach { it.getSceneInfo().lastCheck = 0L }
        val app = ApplicationInfo().apply { packageName = "com.example.game" }
        // Only the package name is set on both the ApplicationInfo and the PackageInfo; that is
        // enough for the shadow package manager to list the package as installed.
        shadowOf(WifiDevice.app.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = app })
    }

    /**
     * Starts scene [id] through the manager and runs its steps (some wait on a background scan) to its result page;
     * until [cleaned], the steps' clock keeps pace with the cleaning, which runs on another thread in real time.
     */
    private fun runToResult(id: Int, cleaned: () -> Boolean = { true }): LandingNewsFragment {
        assertTrue(manager.startScene(WifiDevice.app, id))
        // nextStartedActivity returns the intent that startScene fired, so the activity is built
        // with the same extras the manager chose.
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(WifiDevice.app).nextStartedActivity).setup().get()
        // The loop is time-boxed to ten real seconds. With the default cleaned lambda, which
        // always returns true, it is skipped entirely.
        val end = System.currentTimeMillis() + 10_000
        while (!cleaned() && System.currentTimeMillis() < end) {
            // Each pass advances the main looper 10 ms of fake time and then sleeps 10 ms of real
            // time, so the steps' clock moves roughly in step with the cleaning thread rather than
            // jumping ahead of it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // This is a lambda rather than a value because the container's fragment is replaced as the
        // scene moves on, so it has to be looked up again on every poll.
        val page = { activity.supportFragmentManager.findFragmentById(R.id.scenes_container) }
        WifiDevice.waitUntil(10) { page() is LandingNewsFragment }
        return page() as LandingNewsFragment
    }

    /**
     * The installed app's two junk folders (Android 10 reads them as files) are cleaned and their size shown: the
     * steps leave the size freed as the scene's subtitle, or at random a count instead, so the scene runs again
     * (on new folders) until it shows the size.
     */
    @Test
    fun phoneSpeedUpCleansThenShowsItsResultWithTheSizeFreed() {
        JunkStorage.android10()
        try {
            // The sequence is lazy, so any() at the end stops after the first subtitle that holds
            // the size. At most 12 runs happen, and each run's asserts hold for every run made.
            val subtitles = (1..12).asSequence().map { run ->
                manager.getScene(1)!!.getSceneInfo().lastCheck = 0L
                // The run number in the folder names gives each run new folders, because the
                // previous run's files were deleted. The two sizes add up to 6,000,000 + 8,000,000
                // = 14,000,000 bytes, the figure formatted below.
                val junk = listOf(JunkStorage.junkFile("com.example.game", "game/cache$run", 6_000_000),
                    JunkStorage.junkFile("com.example.game", "game/logs$run", 8_000_000))
                // The scene counts as cleaned once both junk files are gone from disk.
                val result = runToResult(1) { junk.none { it.exists() } }
                assertEquals("73", result.requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
                assertTrue(junk.none { it.exists() })
                manager.getScene(1)!!.getSceneInfo().subtitle.toString()
            }
            assertTrue(subtitles.any { it.contains(SizeFormatter.format(14_000_000)) })
        } finally {
            // This runs even if an assertion throws, so SDK_INT goes back to 35 and later tests do
            // not inherit Android 10.
            JunkStorage.backToTheTestSdk()
        }
    }

    @Test
    fun lagOptimisationScansTheInstalledAppsThenShowsItsResult() {
        val result = runToResult(16)
        assertEquals("244", result.requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
        // Setup zeroed lastCheck, so a positive value shows that this run of scene 16 recorded its
        // own time.
        assertTrue(manager.getScene(16)!!.getSceneInfo().lastCheck > 0)
    }
}
