/*
 * Seeds one log file in the app's files directory, ends the last activity through AppLifecycle and
 * polls for the file's copy in the external cache.
 */
package app.work

import android.app.Activity
import app.debug.cache.AppProxy
import app.delegate.AppLifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LogDumpTest {

    /** When the last activity goes, the log files are copied to the external cache's "logs". */
    @Test
    fun lastActivityGoneCopiesTheLogFiles() {
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "app_20261215.xlog").writeText("line 1\n")
        AppProxy.activeCount.set(0) // no activity is started any more
        // The activity is only built, never created, and the callback is called on it directly.
        AppLifecycle().onActivityDestroyed(Robolectric.buildActivity(Activity::class.java).get())
        val copy = File(app.externalCacheDir, "logs/app_20261215.xlog")
        assertTrue(runUntil { copy.length() == 7L })
        assertEquals("line 1\n", copy.readText())
    }
}
