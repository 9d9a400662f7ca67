package app.config

import androidx.work.WorkInfo
import app.config.model.AppConfigManager
import app.debug.cache.AppProxy
import app.work.runUntil
import app.work.startWorkManager
import app.work.uncaught
import app.work.workStates
import com.core.sdk.app.work.WorkScheduler
import com.tencent.mmkv.MMKV
import com.tz.gg.appproxy.wk.SdkMMCWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    /**
     * Job 112: the proxy's config worker refreshes the online config from the fresh copy kept on the device; the
     * store is under way when AppConfigManager.update's log line decodes an emptied array inline and throws.
     */
    @Test
    fun configWorkerStoresTheKeptConfigAndSchedulesItsNextRun() {
        startWorkManager()
        MMKV.mmkvWithID("remote_store").apply {
            encode("67", """{"params":{"news_tab":"1"}}""")
            encode("67.time", System.currentTimeMillis())
        }
        AppProxy.initialized = true
        try {
            WorkScheduler.scheduleMmc(0L)
            assertTrue(runUntil { AppConfigManager.configMap() != null })
            assertEquals("1", AppConfigManager.getString("news_tab"))
            assertTrue(runUntil { WorkInfo.State.ENQUEUED in workStates(SdkMMCWork::class.java.name) })
            assertTrue(uncaught.any { generateSequence(it) { e -> e.cause }.any { e -> e is ArrayIndexOutOfBoundsException } })
        } finally {
            AppProxy.initialized = false
        }
    }
}
