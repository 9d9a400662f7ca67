package app.wifi

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cache.scene.network.ScanResultInfo
import app.model.state.StatusInfo
import app.ui.password.dialog.ItemSelectListener
import app.ui.password.dialog.PasswordFragment
import app.device.info.ShellExecutor
import org.junit.Assert.assertTrue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The action sheet's "report phishing Wi-Fi" entry (1006). */
@RunWith(RobolectricTestRunner::class)
class ReportFishingTest {

    @Test
    fun theReportRunsItsCommandAndLogsItsResult() {
        WifiDevice.setUp()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = PasswordFragment.newInstance(ScanResultInfo("Cafe", "00:00:00:00:00:09", -60, false, false, "[ESS]"))
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        ItemSelectListener(sheet).onItemClick(View(activity), 0, StatusInfo(1006))

        // the report runs off the main thread: it logs its start, then the command's result
        WifiDevice.waitUntil { ShadowLog.getLogs().any { it.msg.startsWith("228 53") } }
        val messages = ShadowLog.getLogs().map { it.msg }
        assertTrue(messages.indexOf("216 2313") < messages.indexOfFirst { it.startsWith("228 53") })
        assertTrue(messages.contains("216 2313"))
    }

    /**
     * A command that writes more than the pipe holds ends: its exit is awaited after its output is read
     * (here the readers' charset, hidden text "88", ends the read).
     */
    @Test
    fun aCommandWithLongOutputEnds() {
        val run = Executors.newSingleThreadExecutor().submit<ShellExecutor.CommandResult> { ShellExecutor.execute("seq 1 200000") }
        run.get(20, TimeUnit.SECONDS)
    }
}
