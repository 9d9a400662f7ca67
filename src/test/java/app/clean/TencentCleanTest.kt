/*
 * Runs the cache-clean scenes end to end on a Robolectric device. Each test first plants a 2 MB
 * cache file with its junk path record and refreshes the scenes until the scene's tag shows the
 * size. It then hosts the clean page, waits for its scan and header title, taps clean, starts the
 * scenes container from the recorded intent and waits until the file and its folder are gone.
 * Shared state that the tests change is set in @Before and restored in @After.
 */
package app.clean

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.cache.scene.SceneCache
import app.scenes.landing.news.LandingNewsFragment
import app.testing.JunkStorage
import app.shared.util.format.text.size.SizeFormatter
import app.wifi.WifiDevice
import com.airbnb.lottie.LottieTask
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager
import host.loader.entry.ScenesContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executor

/**
 * WeChat clean (scene 3), QQ clean (scene 7) and short-video clean (scene 5). The apps' junk folders are
 * the junk path records of their packages (stand-in names "27" WeChat, "110" QQ); the test stores a record
 * and a cache file under the device's storage.
 */
@RunWith(RobolectricTestRunner::class)
class TencentCleanTest {

    private val manager = ScenesManager.getInstance()

    @Before
    fun device() {
        WifiDevice.setUp()
        // Clears each scene's last-check time, which would otherwise be left over from earlier
        // tests in the same process.
        manager.getSceneMap().values.forEach { it.getSceneInfo().lastCheck = 0L }
        JunkStorage.android10()
    }

    @After
    fun back() {
        // Undoes the storage set-up from @Before so later tests see the default SDK again.
        JunkStorage.backToTheTestSdk()
        // Restores the executor saved by the field below, which replaced it with one that never
        // runs tasks.
        LottieTask.EXECUTOR = lottieLoader
    }

    // the clean page header's scanning animation is named by the page's config (hidden names, no asset here):
    // its load is left pending
    private val lottieLoader = LottieTask.EXECUTOR.also { LottieTask.EXECUTOR = Executor { } }

    /** A junk path record of [pkg] for [folder] and a cache file of 2 MB in it. */
    private fun cacheFile(pkg: String, folder: String): File = JunkStorage.junkFile(pkg, folder, 2_000_000)

    /**
     * Scene [id]'s scan (run when the scenes refresh) shows the cache size in its text; then the clean page in
     * [mode] cleans. The scene opens the page by a hidden ARouter path (ArouterNavigator.navigateWithCallback
     * throws on it), so the page is hosted directly.
     */
    private fun findThenClean(id: Int, mode: Int, file: File) {
        // The tag is cleared so that the wait below only succeeds on text written by this refresh.
        val scene = manager.getScene(id)!!.apply { getSceneInfo().tag = null }
        // Refreshing the scenes runs each scene's scan, which writes the found size into the tag.
        SceneCache.getInstance().preloadAll()
        WifiDevice.waitUntil(10) { scene.getSceneInfo().tag != null }
        // Formatting is done with the app's own formatter, so the check does not depend on the
        // unit text.
        assertTrue(scene.getSceneInfo().tag.toString().contains(SizeFormatter.format(2_000_000)))

        // the clean page that the scene opens by a hidden route, hosted in the app's container
        val page = TxCleanFragment().apply { arguments = Bundle().apply { putInt("176", mode); putInt("99", mode) } }
        WifiDevice.host(page)
        // The scan's second value turns positive once it has counted the planted file.
        WifiDevice.waitUntil(10) { page.mModel.defaultOption.second > 0 }
        assertTrue(page.mBinding.cleanedSizeView.text.contains(SizeFormatter.format(2_000_000)))
        // the header (CleanupHeaderContainer) names the app's page once the scan reports (hidden titles 40, 235)
        val bar = page.cleanupHeader.binding.linearBindingBase.toolbar
        WifiDevice.waitUntil(10) { bar.title != null }
        // Mode 2 is the WeChat page and gives title "40". Every other mode, here QQ's 4, gives
        // "235".
        assertEquals(if (mode == 2) "40" else "235", bar.title)
        // The click starts the cleaning scene's activity, which Robolectric only records.
        page.mBinding.cleanButton.performClick()
        // the cleaning scene runs its steps in the scenes container, then hands the files back to be deleted
        Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(WifiDevice.app).nextStartedActivity).setup()
        // Deletion happens asynchronously after the steps, so the test waits for the file to
        // disappear.
        WifiDevice.waitUntil(10) { !file.exists() }
        // The planted file's folder is removed too, not just the file.
        assertFalse(file.parentFile!!.exists())
    }

    @Test
    fun wechatCleanFindsTheCacheFilesAndCleaningDeletesThem() = findThenClean(3, 2, cacheFile("27", "tencent/MicroMsg/cache"))

    @Test
    fun qqCleanFindsTheCacheFilesAndCleaningDeletesThem() = findThenClean(7, 4, cacheFile("110", "tencent/MobileQQ/cache"))

    @Test
    fun shortVideoCleanRunsItsStepsToItsResultPage() {
        val home = Robolectric.setupActivity(FragmentActivity::class.java)
        // A true result means the scene started and recorded its container activity's intent.
        assertTrue(manager.startScene(home, 5))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(WifiDevice.app).nextStartedActivity).setup().get()
        val page = { activity.supportFragmentManager.findFragmentById(R.id.scenes_container) }
        // The container shows other steps first, so the test waits until the landing page replaces
        // them.
        WifiDevice.waitUntil(10) { page() is LandingNewsFragment }
        assertEquals("14", (page() as LandingNewsFragment).requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
        // Reaching the result page leaves a non-empty subtitle on the scene.
        assertTrue(manager.getScene(5)!!.getSceneInfo().subtitle.isNotEmpty())
    }
}
