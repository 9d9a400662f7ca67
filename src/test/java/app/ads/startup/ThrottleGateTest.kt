/*
 * Checks ThrottleGate's daily limit against configs stored through AppConfigManager. It also
 * checks that moving the stored period timestamp back a day resets the count.
 */
package app.ads.startup

import ads.presentation.fragment.UsageStore
import app.config.model.AppConfig
import app.config.model.AppConfigManager
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThrottleGateTest {

    /** Stores [json] as the online config, as the app does with the server's answer. */
    private fun useConfig(json: String) {
        val config = Gson().fromJson(json, AppConfig::class.java)
        // storeConfig is fetched by reflection, made accessible and invoked on the
        // AppConfigManager object, so tests can set any config from JSON.
        AppConfigManager::class.java.getDeclaredMethod("storeConfig", AppConfig::class.java)
            .apply { isAccessible = true }
            .invoke(AppConfigManager, config)
    }

    @Test
    fun theDailyLimitReachedThrottles() = runBlocking {
        useConfig("""{"extraConfig":{"cacheSizeLimit":3,"trackingId":"limit"}}""")
        // With a limit of 3, the first three checks pass and the fourth is throttled.
        repeat(3) { assertFalse(ThrottleGate.isThrottled()) }
        assertTrue(ThrottleGate.isThrottled())
    }

    @Test
    fun aNewDayFreesTheLimit() = runBlocking {
        useConfig("""{"extraConfig":{"cacheSizeLimit":1,"trackingId":"day"}}""")
        assertFalse(ThrottleGate.isThrottled())
        assertTrue(ThrottleGate.isThrottled())
        val yesterday = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        // Marking the period as started a day ago makes the next check begin a new day, so it
        // passes again.
        UsageStore.instance().saveTimestamp(ThrottleGate.backend.periodKey(), yesterday).blockingAwait()
        assertFalse(ThrottleGate.isThrottled())
    }
}
