/*
 * Checks that two sessions for the same item, started back to back, let only the first one load.
 * The second gets ERROR first, and then the first succeeds and ends.
 */
package app.ad.engine

import ad.loader.AdLoadSession
import android.os.Looper
import androidx.core.util.Consumer
import app.ad.slot.AdConfig
import app.ad.slot.AdItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdRequestQueueTest {

    @Test
    fun whileAPlacementLoadsASecondPlainRequestIsTurnedAwayAndTheFirstIsServed() {
        val item = AdItem("queue_pos", "queue_type", "queue_label")
        val events = mutableListOf<String>()
        AdLoadSession(AdConfig(item.name), item, Consumer { events += "first ${it.status}" }).startLoad()
        AdLoadSession(AdConfig(item.name), item, Consumer { events += "second ${it.status}" }).startLoad()
        // Runs whatever work the sessions posted to the main thread before the events are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("second ERROR", "first LOAD_SUCCESS", "first LOAD_END"), events)
    }
}
