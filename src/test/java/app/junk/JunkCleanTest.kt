package app.junk

import android.os.Environment
import androidx.appcompat.widget.Toolbar
import app.scan.viewmodel.JunkScanFragment
import app.scenes.landing.news.LandingNewsFragment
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
import java.io.File

/** Junk clean (scene 10, jobs 39 and 51): its scan page finds a leftover APK file in storage and cleaning deletes it. */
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

        val manager = ScenesManager.getInstance()
        assertTrue(manager.startScene(WifiDevice.app, 10))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(WifiDevice.app).nextStartedActivity).setup().get()
        val page = { activity.supportFragmentManager.findFragmentById(R.id.scenes_container) }
        val scan = page() as JunkScanFragment
        WifiDevice.waitUntil(10) { scan.getJunkViewModel().totalSize > 0 }
        assertEquals(4096L, scan.getJunkViewModel().totalSize)
        assertEquals("4.0", scan.mBinding.sizeText.text.toString())

        WifiDevice.waitUntil(10) { page() is LandingNewsFragment }
        assertFalse(apk.exists())
        assertEquals("150", (page() as LandingNewsFragment).requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
    }
}
