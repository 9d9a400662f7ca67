/*
 * Checks that, after the GDT analytics set-up, an event sent through the app's dispatcher is
 * recorded by TJManager together with the device model under parameter key "223".
 */
package app.config

import android.os.Build
import app.analyse.gdt.GdtAnalyseInit
import app.debug.cache.EventDispatcher
import com.vimedia.tj.TJManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /** Once the GDT analytics set-up ran, the app's events go to TJ with the device's info. */
    @Test
    fun eventsReachTjWithTheDeviceInfo() {
        GdtAnalyseInit().init(RuntimeEnvironment.getApplication())
        EventDispatcher.onEvent("wifi_scan")
        // Takes the most recent recorded event, so earlier events from set-up do not matter.
        val (name, params) = TJManager.getInstance().events.last()
        assertEquals("wifi_scan", name)
        assertEquals(Build.MODEL, params["223"])
    }
}
