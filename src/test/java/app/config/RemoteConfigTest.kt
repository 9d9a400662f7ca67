/*
 * Two paths into the app's online config. The first runs the proxy's MMC worker through
 * WorkManager, using a fresh config already stored in MMKV. It waits for the config to be applied,
 * for the worker's next run to be enqueued and for an uncaught failure whose cause chain holds an
 * ArrayIndexOutOfBoundsException. The second calls ConfigFetchLambda directly against a local HTTP
 * server. It checks that the served parameters become the app's config and that the answer's
 * status is stored for the worker.
 */
package app.config

import androidx.work.WorkInfo
import android.os.Bundle
import app.config.model.AppConfig
import app.config.model.AppConfigManager
import app.config.model.ConfigFetchLambda
import app.server.LocalServer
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
import kotlin.jvm.internal.Ref
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    /**
     * The proxy's config worker refreshes the online config from the fresh copy kept on the device; the
     * store is under way when AppConfigManager.update's log line decodes an emptied array inline and throws.
     */
    @Test
    fun configWorkerStoresTheKeptConfigAndSchedulesItsNextRun() {
        // The worker needs a WorkManager instance, so it is set up before scheduling.
        startWorkManager()
        MMKV.mmkvWithID("remote_store").apply {
            encode("67", """{"params":{"news_tab":"1"}}""")
            // A timestamp of now marks the stored config as fresh, so it is used without a network
            // call.
            encode("67.time", System.currentTimeMillis())
        }
        // Set for the worker's run and reset in finally, so other tests never see it as true.
        AppProxy.initialized = true
        try {
            // A zero delay lets the worker run at once.
            WorkScheduler.scheduleMmc(0L)
            assertTrue(runUntil { AppConfigManager.configMap() != null })
            assertEquals("1", AppConfigManager.getString("news_tab"))
            // ENQUEUED after the run means the worker scheduled its next run.
            assertTrue(runUntil { WorkInfo.State.ENQUEUED in workStates(SdkMMCWork::class.java.name) })
            // The failure is collected by the test helpers' uncaught-exception list, not thrown
            // into the test thread.
            assertTrue(uncaught.any { generateSequence(it) { e -> e.cause }.any { e -> e is ArrayIndexOutOfBoundsException } })
        } finally {
            AppProxy.initialized = false
        }
    }

    /**
     * The second online-config client (app/config/model): its request for the start's parameters gets the
     * server's config (a local stand-in), which becomes the app's config; the answer's status is kept for the worker.
     */
    @Test
    fun onlineConfigRequestAppliesTheServersConfig() {
        LocalServer("""{"code":200,"status":"1","data":{"params":{"news_tab":"2"}}}""").use { server ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
                Bundle().apply { putString("SERVER_URL", server.url) }
            // Kotlin shares a captured var with a lambda through Ref.ObjectRef. Here it holds the
            // query string "?v=1", which is sent as the request path.
            val params = Ref.ObjectRef<Any?>().apply { element = "?v=1" }
            // invokeSuspend is called directly, so no coroutine scope is needed.
            ConfigFetchLambda(params).invokeSuspend()
            assertTrue(runUntil { AppConfigManager.getString("news_tab") == "2" })
            assertEquals("GET /?v=1 HTTP/1.1", server.requests.single())
            // The answer's status "1" is stored in "config_store" under key "202".
            assertTrue(runUntil { MMKV.mmkvWithID("config_store").decodeString("202", null) == "1" })
            // Storing a default AppConfig keeps this test's served "news_tab" value from carrying
            // into other tests in the same process.
            AppConfigManager.storeConfig(AppConfig())
        }
    }
}
