/*
 * Checks that the alive worker, scheduled with no delay, ends FAILED and leaves its class
 * uninitialized.
 */
package app.work

import androidx.work.WorkInfo
import com.core.sdk.app.work.WorkScheduler
import com.tz.gg.appproxy.wk.AppAliveWork
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppAliveTest {

    /**
     * The alive worker runs from its schedule and stops at its companion's inline decoding of an
     * emptied array (AppAliveWork.<clinit>), before it counts.
     */
    @Test
    fun aliveWorkerStopsAtItsNameDecoding() {
        startWorkManager()
        WorkScheduler.scheduleAppAlive(0L)
        assertTrue(runUntil { WorkInfo.State.FAILED in workStates(AppAliveWork::class.java.name) })
        // A static initializer that threw gives ExceptionInInitializerError, carrying its cause,
        // at the first access and NoClassDefFoundError at later ones; the worker's run may or may
        // not have been first, so both are accepted.
        val init = runCatching { AppAliveWork.workName }.exceptionOrNull()
        assertTrue(init is NoClassDefFoundError || init?.cause is ArrayIndexOutOfBoundsException)
    }
}
