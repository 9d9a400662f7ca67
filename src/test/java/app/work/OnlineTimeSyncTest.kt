/*
 * Two Robolectric tests of background workers, each run under a started work manager. The first
 * seeds the service registry with one entry at 0 and one at Long.MAX_VALUE, enqueues the time-sync
 * work, and expects only the first to be dropped and the work to be enqueued again. The second
 * puts the device on Wi-Fi and posts the session work, expecting a next run in 60 000 ms and a
 * session other than the empty one.
 */
package app.work

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkInfo
import app.wifi.WifiDevice
import app.proxy.session.request.SessionStore
import app.timesync.net.ServiceRegistry
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import com.tz.gg.appproxy.online.OnlineTimeWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class OnlineTimeSyncTest {

    /** The time-sync worker drops the ended services and checks the others again later. */
    @Test
    fun timeSyncDropsEndedServicesAndChecksAgain() {
        startWorkManager()
        ServiceRegistry.services["ended"] = ServiceRegistry.Entry(0L)
        ServiceRegistry.services["running"] = ServiceRegistry.Entry(Long.MAX_VALUE)
        try {
            OnlineTimeWork.enqueue(RuntimeEnvironment.getApplication(), 0L)
            assertTrue(runUntil { "ended" !in ServiceRegistry.services })
            assertTrue("running" in ServiceRegistry.services)
            // After the run, work under the same name must be back in the enqueued state, which is
            // the later check.
            assertTrue(runUntil { WorkInfo.State.ENQUEUED in workStates(OnlineTimeWork.workName) })
        } finally {
            // Clearing in finally keeps the seeded entries out of later tests even when an
            // assertion fails.
            ServiceRegistry.services.clear()
        }
    }

    /** Online, the session worker starts a session and checks again in a minute. */
    @Test
    fun onlineTheSessionWorkerStartsASessionAndChecksAgain() {
        WifiDevice.setUp()
        WifiDevice.connectTo("Office", "00:00:00:00:00:03")
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // connectTo already set the connected Wi-Fi info, and this also gives the active network
        // capabilities with Wi-Fi transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        startWorkManager()
        val next = nextRun("160") { ATOnlineUpdateWork.post(RuntimeEnvironment.getApplication(), 0L) }
        assertEquals(60_000L, next.initialDelay)
        assertNotEquals(SessionStore.emptySession, SessionStore.currentSession())
    }
}
