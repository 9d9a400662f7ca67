package app.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectivityProbeTest {

    /**
     * Job 113: the probe runs, sets the update switch by what its socket to the (hidden) host found, and
     * schedules its next probe. Whether "81" (0.0.0.81) answers depends on the machine, so the switch isn't asserted.
     */
    @Test
    fun probeRunsAndSchedulesTheNextProbe() {
        startWorkManager()
        NetworkWorkScheduler.scheduleUpdate(0L)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val first = work.getWorkInfosForUniqueWork("11").get().single().id
        assertTrue(runUntil {
            work.getWorkInfosForUniqueWork("11").get().any { it.id != first && it.state == WorkInfo.State.ENQUEUED }
        })
    }
}
