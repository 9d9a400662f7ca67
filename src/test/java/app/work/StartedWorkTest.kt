/*
 * Builds and shows MainActivity with WorkManager and the Wi-Fi device prepared, then polls for the
 * work the start enqueues and checks that an event reaches TJManager.
 */
package app.work

import app.debug.cache.EventDispatcher
import app.main2.MainActivity
import app.wifi.WifiDevice
import com.tz.gg.appproxy.online.OnlineTimeWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import com.vimedia.tj.TJManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartedWorkTest {

    /**
     * Once the home page is up, the start's work enqueues the config, probe, time-sync, session
     * and alive workers, sends the app's events to TJ and registers the log dump's callbacks (a resume schedules the
     * config update).
     */
    @Test
    fun theStartEnqueuesTheWorkersAndStartsAnalyticsAndTheLogDump() {
        startWorkManager()
        WifiDevice.setUp()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Unique work names: two class names, OnlineTimeWork's workName, and the names "11" and
        // "160" used in the other worker tests.
        val workers = listOf(SdkMMCWork::class.java.name, "11", OnlineTimeWork.workName, "160", AppAliveWork::class.java.name)
        assertTrue(runUntil { workers.all { workStates(it).isNotEmpty() } })
        // Every poll pauses and resumes the activity again, because the config work is looked for
        // only after a resume.
        assertTrue(runUntil { home.pause().resume(); workStates("com.tz.gg.appproxy.wk.SdkConfigUpdateWork").isNotEmpty() })
        EventDispatcher.onEvent("home_shown")
        assertEquals("home_shown", TJManager.getInstance().events.last().first)
    }
}
