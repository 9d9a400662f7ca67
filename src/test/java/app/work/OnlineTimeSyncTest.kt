/*
 * Runs two workers for real: OnlineTimeWork over a ServiceRegistry holding one entry that should
 * be dropped and one that should stay, and the session worker with no network, whose next run's
 * delay is read.
 */
package app.work

import androidx.work.WorkInfo
import app.proxy.session.request.SessionStore
import app.timesync.net.ServiceRegistry
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import com.tz.gg.appproxy.online.OnlineTimeWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnlineTimeSyncTest {

    /** The time-sync worker drops the ended services and checks the others again later. */
    @Test
    fun timeSyncDropsEndedServicesAndChecksAgain() {
        startWorkManager()
        // The assertions expect the entry made with 0L to be dropped and the one made with
        // Long.MAX_VALUE to stay.
        ServiceRegistry.services["ended"] = ServiceRegistry.Entry(0L)
        ServiceRegistry.services["running"] = ServiceRegistry.Entry(Long.MAX_VALUE)
        try {
            OnlineTimeWork.enqueue(RuntimeEnvironment.getApplication(), 0L)
            assertTrue(runUntil { "ended" !in ServiceRegistry.services })
            assertTrue("running" in ServiceRegistry.services)
            // The worker's next check shows as a run in ENQUEUED state under its unique work name.
            assertTrue(runUntil { WorkInfo.State.ENQUEUED in workStates(OnlineTimeWork.workName) })
        } finally {
            // ServiceRegistry.services outlives the test, so it is emptied even when an assertion
            // fails.
            ServiceRegistry.services.clear()
        }
    }

    /** Offline (the test device has no network), the session worker starts no session and tries again in a minute. */
    @Test
    fun offlineTheSessionWorkerKeepsTryingWithoutASession() {
        startWorkManager()
        val next = nextRun("160") { ATOnlineUpdateWork.post(RuntimeEnvironment.getApplication(), 0L) }
        assertEquals(60_000L, next.initialDelay)
        assertEquals(SessionStore.emptySession, SessionStore.currentSession())
    }
}
