/*
 * Both tests run the connectivity probe through nextRun, which waits for the run the probe
 * enqueues after itself under the unique name "11"; the second test also makes the probe's
 * connection fail.
 */
package app.work

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ConnectivityProbeTest {

    /**
     * The probe runs, sets the update switch by what its socket to the (hidden) host found, and
     * schedules its next probe. Whether "81" (0.0.0.81) answers depends on the machine, so the switch isn't asserted.
     */
    @Test
    fun probeRunsAndSchedulesTheNextProbe() {
        startWorkManager()
        nextRun("11") { NetworkWorkScheduler.scheduleUpdate(0L) }
    }

    /**
     * The JVM's SOCKS setting points the probe's socket at a closed port of this machine: the probe fails, turns
     * updates off and probes again after its retry delay (1500 s), not the usual 60 s.
     */
    @Test
    fun aFailedProbeTurnsUpdatesOffAndRetriesLater() {
        startWorkManager()
        // Port 0 takes a free port, and closing it at once leaves a port with no listener, so the
        // connection through the proxy fails.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("socksProxyHost", "127.0.0.1")
        System.setProperty("socksProxyPort", closed.toString())
        // The proxy settings are JVM-wide; finally clears them even when an assertion fails, so
        // later tests connect directly.
        try {
            val next = nextRun("11") { NetworkWorkScheduler.scheduleUpdate(0L) }
            assertEquals(1500_000L, next.initialDelay)
            assertFalse(NetworkWorkScheduler.updateEnabled)
        } finally {
            System.clearProperty("socksProxyHost")
            System.clearProperty("socksProxyPort")
        }
    }
}
