/*
 * Starts scene 9 and follows its EldaTecFragment. The toolbar shows the scene's own name. The
 * percentage reads 25% after 260 ms of virtual time and 99% two seconds later, while the page
 * stays in place. The result page appears only after WifiDevice.waitUntil, and the scene's summary
 * is then checked.
 */
package app.scenes

import android.os.Looper
import app.eldatec.percent.EldaTecFragment
import app.scenes.landing.news.LandingNewsFragment
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.manager.scenes.ScenesManager
import host.loader.entry.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignalBoostTest {

    @Test
    fun theBoostRunsItsProgressToItsResultPage() {
        WifiDevice.setUp()
        val scene = ScenesManager.getInstance().getScene(9)!!
        assertTrue(ScenesManager.getInstance().startScene(WifiDevice.app, 9))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(WifiDevice.app).nextStartedActivity).setup().get()
        fun page() = activity.supportFragmentManager.findFragmentById(R.id.scenes_container)

        val boost = page() as EldaTecFragment
        assertEquals(scene.getSceneInfo().name, boost.binding.toolbarLayout.toolbar.title)
        // 260 ms reaches the first quarter; the next two seconds reach 99% but not yet the switch
        // of pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(260))
        assertEquals("25%", boost.binding.percentText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("99%", boost.binding.percentText.text.toString())
        assertTrue(page() is EldaTecFragment)

        WifiDevice.waitUntil(20) { page() is LandingNewsFragment }
        // Compared through toString, so only the summary's text counts, whatever CharSequence
        // holds it.
        assertEquals("155103142", scene.getSceneInfo().summary.toString())
    }
}
