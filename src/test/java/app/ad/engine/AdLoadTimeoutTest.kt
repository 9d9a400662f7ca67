/*
 * Checks that a timed loader that never gets an answer reports nothing before its timeout, and
 * then reports LOAD_FAILED followed by LOAD_END.
 */
package app.ad.engine

import android.os.Looper
import app.ad.base.TimedAdLoader
import app.ad.slot.AdItem
import com.vellafen.apiimpl.ad.entity.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdLoadTimeoutTest {

    @Test
    fun aLoadWithNoAnswerFailsAndEndsAtItsTimeout() {
        val statuses = mutableListOf<AdStatus>()
        // The loader is only constructed, never started by the test, so its countdown starts with
        // construction.
        object : TimedAdLoader(AdItem("timeout_pos", "timeout_type", "timeout_label"), 1000) {
            override fun onStatusChanged(status: AdStatus, info: String) {
                statuses += status
            }
        }
        // 500 ms of the 1000 ms timeout pass with no status; 600 ms more reach 1100 ms and fire
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<AdStatus>(), statuses)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf(AdStatus.LOAD_FAILED, AdStatus.LOAD_END), statuses)
    }
}
