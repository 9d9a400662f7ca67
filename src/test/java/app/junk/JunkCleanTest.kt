/*
 * Robolectric tests of the junk-clean scene, number 10. Each test starts the scene through
 * ScenesManager, builds ScenesContainerActivity from the intent that start left on the shadow
 * application, and follows the fragment in the scenes container as the scan page gives way to the
 * news landing page. The first test checks that one leftover file is found, sized and deleted. The
 * second installs two packages with junk folders under JunkStorage's Android 10 setup and checks
 * the scan's total and its list.
 */
package app.junk

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import androidx.appcompat.widget.Toolbar
import api.model.FeedEntry
import app.scan.viewmodel.JunkScanFragment
import app.scenes.landing.news.LandingNewsFragment
import app.testing.JunkStorage
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.manager.scenes.ScenesManager
import host.loader.entry.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Junk clean (scene 10): its scan page finds the apps' junk and leftover APK files in storage, and cleaning deletes them. */
@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {

    @Test
    fun junkCleanFindsTheLeftoverApkThenDeletesIt() {
        WifiDevice.setUp()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // the APK suffix is a hidden string: its stand-in is its key, 127
        val apk = File(Environment.getExternalStorageDirectory(), "Download/old-game.127")
        apk.parentFile!!.mkdirs()
        apk.writeBytes(ByteArray(4096))

        val page = startJunkClean()
        val scan = page() as JunkScanFragment
        // The scan runs in the background, so the test polls until a size appears. 4096 bytes are
        // 4.0 units of 1024, which is the text expected in the size view.
        WifiDevice.waitUntil(10) { scan.getJunkViewModel().totalSize > 0 }
        assertEquals(4096L, scan.getJunkViewModel().totalSize)
        assertEquals("4.0", scan.mBinding.sizeText.text.toString())

        // Cleaning proceeds with no tap; the file is expected to be gone only once the container
        // has switched to LandingNewsFragment.
        WifiDevice.waitUntil(10) { page() is LandingNewsFragment }
        assertFalse(apk.exists())
        assertEquals("150", (page() as LandingNewsFragment).requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
    }

    /** Starts scene 10 and gives its current page. */
    private fun startJunkClean(): () -> Any? {
        // lastCheck is cleared before every start, and startScene is then required to return true
        // and leave an intent behind.
        val manager = ScenesManager.getInstance().apply { getScene(10)!!.getSceneInfo().lastCheck = 0L }
        assertTrue(manager.startScene(WifiDevice.app, 10))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(WifiDevice.app).nextStartedActivity).setup().get()
        // Returned as a function, so every call reads the container's current fragment, which
        // changes while the test waits.
        return { activity.supportFragmentManager.findFragmentById(R.id.scenes_container) }
    }

    /** Two apps' junk folders (Android 10 reads them as files): the scan counts and lists each once. */
    @Test
    fun junkCleanCountsEachAppsJunkOnce() {
        WifiDevice.setUp()
        JunkStorage.android10()
        try {
            listOf("com.example.chat", "com.example.game").forEach { pkg ->
                val app = ApplicationInfo().apply { packageName = pkg }
                shadowOf(WifiDevice.app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
            }
            val junk = listOf(JunkStorage.junkFile("com.example.chat", "chat/cache", 3_145_728),
                JunkStorage.junkFile("com.example.game", "game/cache", 716_800))
            val scan = startJunkClean()() as JunkScanFragment
            WifiDevice.waitUntil(10) { scan.getJunkViewModel().totalSize > 0 }
            // 3,145,728 + 716,800 = 3,862,528, the plain sum of both folders. Counting the game
            // folder twice would give 4,579,328 instead.
            assertEquals(3_862_528L, scan.getJunkViewModel().totalSize)
            // The view model's items field is read by reflection under that name. Each entry's
            // category holds a folder path, and sorting both lists makes the check independent of
            // scan order.
            val listed = ReflectionHelpers.getField<List<FeedEntry>>(scan.getJunkViewModel(), "items").map { it.category }
            assertEquals(junk.map { it.parent }.sorted(), listed.sorted())
        } finally {
            // Restores the test SDK even when an assertion fails, so later tests don't run under
            // the Android 10 setup.
            JunkStorage.backToTheTestSdk()
        }
    }
}
