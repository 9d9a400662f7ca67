package app.widget

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import app.device.info.TrafficUtil
import app.ui.fragment.WidgetFragment
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.desktopTools.memory.MemoryWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /** Job 109: a placed network-speed widget shows the current speed. */
    @Test
    fun speedWidgetShowsTheSpeed() {
        val id = widgets.createWidget(HomeWidgetProvider::class.java, R.layout.s_v)
        val text = widgets.getViewFor(id).findViewById<TextView>(R.id.v6e).text.toString()
        assertEquals(TrafficUtil.getSizeTag(0) + " " + TrafficUtil.formatBytes(0), text)
    }

    /** Job 110: a placed memory widget shows the share of memory in use. */
    @Test
    fun memoryWidgetShowsTheMemoryInUse() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 1000; availMem = 400 })
        val id = widgets.createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        assertEquals("60254", widgets.getViewFor(id).findViewById<TextView>(R.id.percent).text.toString())
    }

    /** Job 111: with the memory widget already placed, the pin prompt reports back (-2) and closes itself. */
    @Test
    fun pinPromptClosesWhenTheWidgetIsPlaced() {
        widgets.createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        val prompt = WidgetFragment()
        val activity = WifiDevice.host(prompt)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-2, prompt.btnObserver.result.value)
        assertFalse(activity.supportFragmentManager.fragments.contains(prompt))
    }
}
