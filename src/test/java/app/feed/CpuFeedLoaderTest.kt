/*
 * Runs CpuFeedLoader's manager against a test NativeCPUManager that takes its items from the
 * static FEED list. It checks the exact log lines the listener writes under tag "81".
 */
package app.feed

import android.util.Log
import app.cpu.feed.CpuFeedLoader
import com.baidu.mobads.sdk.api.NativeCPUManager
import org.junit.After
import org.junit.Assert.assertEquals
import app.news.NewsCacheTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CpuFeedLoaderTest {

    @After
    fun clearFeed() = NativeCPUManager.FEED.clear()

    /** The Baidu feed loader's manager hands the SDK's items to its listener, which logs their count; no subscriber is waiting. */
    @Test
    fun theLoadersManagerAnswersTheSdksItemsToItsListener() {
        NativeCPUManager.FEED.add(NewsCacheTest.Article("Rain tomorrow"))
        val loader = CpuFeedLoader(RuntimeEnvironment.getApplication(), "1022")
        loader.manager.loadAd(1, 1022, true)
        val logs = ShadowLog.getLogsForTag("81").map { it.type to it.msg }
        // ShadowLog keeps entries in the order they were written, so this also checks the
        // sequence: a debug line, then an info line, then a warning.
        assertEquals(listOf(Log.DEBUG to "951022)", Log.INFO to "1011", Log.WARN to "126"), logs)
    }
}
