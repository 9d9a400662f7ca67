package app.manager

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cleaner.module.cleanup.data.AppScanner
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowToast
import th.z.q.AppManagerActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {

    @Test
    fun pageStopsAtTheUsageCheckItsListAtTheScanAndUninstallWithNothingSelectedSaysSo() {
        WifiDevice.setUp()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The page checks usage access through the app-ops service, asked for as "248"
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("248", app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        // A user app of 3000 bytes
        val apk = File(app.cacheDir, "notes.apk").apply { writeBytes(ByteArray(3000)) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; nonLocalizedLabel = "Notes"; sourceDir = apk.path }
        })

        // On resume the page checks usage access by an app-op whose name is hidden ("22"): the system refuses it
        val refused = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(AppManagerActivity::class.java).setup()
        }
        assertEquals("Unknown operation string: 22", refused.message)

        // Up to that check: the page shows, its two list pages load
        val page = Robolectric.buildActivity(AppManagerActivity::class.java).create().start().visible().get()
        // The scan runs on a background thread, its result comes back to the main thread
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

        // Every app read becomes a DownloadItem, whose init parses its hidden UUID text ("5") and throws:
        // the scan ends there, so the list stays empty
        assertTrue(AppScanner.appMap.isEmpty())
        val stop = assertThrows(IllegalArgumentException::class.java) { AppScanner.scan(page) }
        assertTrue(stop.stackTrace.any { it.className == "app.download.model.DownloadItem" })
        assertEquals("0", page.findViewById<TextView>(R.id.soft_number).text.toString())
        assertEquals(0, page.findViewById<RecyclerView>(R.id.rv_appList).adapter!!.itemCount)

        page.findViewById<android.view.View>(R.id.unInstall_btn).performClick()
        assertEquals("57", ShadowToast.getTextOfLatestToast())
    }

    /** The list pages register their package receivers once, however often the page starts again. */
    @Test
    fun theListPagesRegisterTheirPackageReceiversOnce() {
        WifiDevice.setUp()
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java).create().start().visible()
        shadowOf(Looper.getMainLooper()).idle()
        controller.stop().start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val receivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass.simpleName }
        assertEquals(1, receivers.count { it == "AppRemovedReceiver" })
        assertEquals(1, receivers.count { it == "PackageChangeReceiver" })
    }
}
