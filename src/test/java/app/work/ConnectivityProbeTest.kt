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
     * Job 113: the probe opens a socket to the (hidden) host, sets the update switch by the result and schedules its
     * next probe. The JVM's SOCKS setting points the socket at a closed port of this machine: the probe fails, turns
     * updates off and probes again after its retry delay (1500 s), not the usual 60 s.
     */
    @Test
    fun aFailedProbeTurnsUpdatesOffAndRetriesLater() {
        startWorkManager()
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("socksProxyHost", "127.0.0.1")
        System.setProperty("socksProxyPort", closed.toString())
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
