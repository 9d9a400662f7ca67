/*
 * Places home-screen widgets through Robolectric's AppWidgetManager shadow and reads the text of
 * their views, then hosts the widget pin prompt. Before each test, workManager() installs a
 * WorkManager whose executors all run on the calling thread, so work enqueued while a widget is
 * placed is recorded at once and can be queried. It also registers the activity service under the
 * name the memory widget looks it up by, and fixes the memory figures the widget reads. The fields
 * are rebuilt for every test, because JUnit creates a new instance of the class each time.
 */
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
import org.junit.Before
import java.time.Duration
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    private val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /** WorkManager as its test driver sets it up (work-testing is not served): in memory, run on the caller's thread. */
    @Before
    fun workManager() {
        val now = SynchronousExecutor()
        val config = Configuration.Builder().setExecutor(now).setTaskExecutor(now).build()
        // setDelegate replaces the instance that WorkManager.getInstance returns, so app code and
        // the assertion below see this synchronous one.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(now), true))
        // the memory widget asks for the activity service under its hidden name
        WifiDevice.setUp()
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("192", am)
        // A total of 1000 with 400 available gives the memory widget fixed figures, so its text is
        // the same on every run.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 1000; availMem = 400 })
    }

    /** A placed network-speed widget shows the current speed. */
    @Test
    fun speedWidgetShowsTheSpeed() {
        // Robolectric's createWidget inflates the given layout and calls the provider's update,
        // which fills the view and schedules the updater.
        val id = widgets.createWidget(HomeWidgetProvider::class.java, R.layout.s_v)
        val text = widgets.getViewFor(id).findViewById<TextView>(R.id.v6e).text.toString()
        // No traffic is counted in the test, so the expected text is built from TrafficUtil with
        // zero bytes.
        assertEquals(TrafficUtil.getSizeTag(0) + " " + TrafficUtil.formatBytes(0), text)
        // placing it scheduled its updater (unique work "7")
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("7").get().size)
    }

    /** A placed memory widget shows the share of memory in use. */
    @Test
    fun memoryWidgetShowsTheMemoryInUse() {
        val id = widgets.createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        assertEquals("60254", widgets.getViewFor(id).findViewById<TextView>(R.id.percent).text.toString())
    }

    /** The pin prompt reports back (-2): with no widget placed after asking for one, and at once when it is placed. */
    @Test
    fun pinPromptReportsBackWithOrWithoutTheWidget() {
        val asking = WidgetFragment()
        WifiDevice.host(asking)
        // Three seconds of looper time let the first prompt's wait run out while no widget is
        // placed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(-2, asking.btnObserver.result.value)

        // A widget is placed first, so the second prompt finds one and reports back, then removes
        // itself from the activity.
        widgets.createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        val prompt = WidgetFragment()
        val activity = WifiDevice.host(prompt)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-2, prompt.btnObserver.result.value)
        assertFalse(activity.supportFragmentManager.fragments.contains(prompt))
    }
}
