/*
 * Three tests call the app's receivers' onReceive directly with an Intent and then read what
 * Robolectric recorded: registered receivers, posted notifications and started activities, with
 * WifiDevice.setUp run before each. The first builds AdStatusNotifier so that a SceneEventReceiver
 * is registered and the resident notification posted, then observes DataManager's eventData for
 * the scene that a power-connected broadcast yields. The second resolves the receiver class named
 * in the intent's component and checks the scene activity it launches. The third pins where a
 * download-progress broadcast ends.
 */
package app.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.core.scenes.manager.receiver.DataManager
import app.core.scenes.manager.receiver.SceneEventReceiver
import app.core.scenes.manager.scene.type.ChargeConnectScene
import app.core.wifi.main.home.AdStatusNotifier
import app.parcel.model.TypedBundle
import app.receiver2.ActionReceiver
import app.wifi.WifiDevice
import app.wifi.data.ListRepository
import home.data.impl.HomeDataImpl
import host.loader.entry.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's broadcast receivers: event scenes with the resident notification, notification/widget actions, download progress. */
@RunWith(RobolectricTestRunner::class)
class EventReceiversTest {

    /**
     * A getter, so each test reads the application WifiDevice holds for that test.
     */
    private val app get() = WifiDevice.app

    @Before
    fun device() = WifiDevice.setUp()

    @Test
    fun chargerPluggedInReachesItsEventSceneAndTheResidentNotificationShows() {
        SceneEventReceiver.registered.set(false) // the receiver is registered once a run: again on this test's app
        // Subscribed before the broadcast, so the recorded values include the charger event and
        // nothing earlier.
        val events = DataManager.getInstance().eventData.test()
        AdStatusNotifier(ListRepository(HomeDataImpl()))
        // the home view model registered its receiver (its filter's actions are hidden names): the charger event reaches it
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<SceneEventReceiver>().single()
        receiver.onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        assertEquals(listOf(ChargeConnectScene::class.java), events.values().map { it.javaClass })

        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single(): this run posts exactly one notification.
        val shown = shadowOf(nm).allNotifications.single()
        assertEquals("191", shown.channelId)
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // Tapping the notification sends the TaskReceiver bring-to-front broadcast.
        assertEquals(TaskReceiver.bringToFrontAction, shadowOf(shown.contentIntent).savedIntent.action)
    }

    @Test
    fun theWidgetsSpeedUpActionOpensTheOneKeySpeedUpScene() {
        // the widget's speed-up click, as widget.update.WidgetViewBuilder addresses it
        val sent = Intent(TaskReceiver.logAction).setClass(app, TaskReceiver::class.java)
        (Class.forName(sent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, sent)
        // Runs whatever the receiver posted to the main Looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, started.component!!.className)
        // The serialised TypedBundle under "scene_bundle" carries type 27.
        assertEquals(27, (started.getSerializableExtra("scene_bundle") as TypedBundle).type)
    }

    @Test
    fun aDownloadProgressBroadcastStopsAtTheHiddenActionNames() {
        // ActionReceiver.onReceive compares with StringTable.string27(), whose inline decoding of its emptied bytes throws
        val thrown = runCatching { ActionReceiver().onReceive(app, Intent("download.progress").putExtra("26", 40)) }.exceptionOrNull()
        assertTrue(thrown is ArrayIndexOutOfBoundsException)
        // The first stack frame from an app.strings class names the method the exception came
        // from.
        assertEquals("xorDecode", thrown!!.stackTrace.first { it.className.startsWith("app.strings") }.methodName)
    }
}
