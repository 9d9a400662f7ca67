/*
 * Hosts PointFragment with usage access refused through AppOpsManager. It checks that the list
 * shows exactly the two missing-permission points, "168" then "216", along with the count "2" and
 * the page title "35".
 */
package app.point

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.module.cleanup.ui.point.PointFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointsTest {

    @Test
    fun thePointsPageListsThePermissionsTheAppStillMisses() {
        // no usage access (the first point, "168") and the permission "119" not granted (the second, "216")
        val app = WifiDevice.app
        (app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val page = WifiDevice.host(PointFragment())
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<PointFragment>().single()
        val list = fragment.mBinding.recyclerView
        // Waiting for two children keeps the name check from reading a list that is only partly
        // filled.
        WifiDevice.waitUntil { list.childCount == 2 }
        assertEquals(listOf("168", "216"), WifiDevice.texts(list, R.id.point_name))
        assertEquals("2", fragment.mBinding.tvCount.text.toString())
        assertEquals("35", page.title.toString())
    }
}
