/*
 * Opens MainActivity, finds the Tools tab's grid and clicks its items, then checks the side
 * effects: the activity started for the album, the torch state on the shadow camera, and the
 * settings page opened on a chosen manufacturer. Each test sets up the device, registers the
 * camera the torch asks for and switches the static torch flag off, so no test inherits another's
 * torch state.
 */
package app.tools

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.main2.MainActivity
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.ui.scenes.model.tools.ToolsFragment
import flashlight.TorchController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class ToolboxTest {

    /**
     * A getter, so the camera service is fetched from whatever app WifiDevice.setUp installed for
     * the current test.
     */
    private val camera get() = WifiDevice.app.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /** The device (its camera service under the hidden name "159") and the camera that the torch asks for ("113"). */
    @Before
    fun device() {
        WifiDevice.setUp()
        shadowOf(camera).addCamera("113", ShadowCameraCharacteristics.newCameraCharacteristics())
        // torchOn is static, so it is reset here or a torch switched on by one test would carry
        // into the next.
        TorchController.torchOn = false
    }

    /** The home page's Tools tab (FastTab) at the start, selected: its toolbox grid. */
    private fun toolsGrid(): RecyclerView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.tabLayout()
        val tools = activity.supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().single()
        // Tabs are selected one at a time until the Tools fragment is resumed, so the test does
        // not depend on which position that tab holds.
        for (i in 0 until tabs.tabCount) {
            if (tools.isResumed) break
            tabs.getTabAt(i)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val grid = tools.mBinding.recyclerView
        // The grid fills after layout, so the test waits until all eight items are on screen.
        WifiDevice.waitUntil { grid.childCount == 8 }
        return grid
    }

    private fun click(grid: RecyclerView, position: Int) {
        // The sleep is real time because the 500 ms click guard is measured on the wall clock; 600
        // ms clears it even right after another click.
        Thread.sleep(600) // an item takes one click in 500 ms
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theToolsTabListsTheToolboxAndTheAlbumItemOpensThePhotos() {
        val grid = toolsGrid()
        // the eight tools' names (their hidden texts' keys), weather first, the album last
        assertEquals(listOf("169", "190", "120", "167", "163", "107", "92", "122"), WifiDevice.texts(grid, R.id.tools_item_tip))
        click(grid, 7)
        val started = shadowOf(WifiDevice.app).nextStartedActivity
        // Comparing the pairs checks the album intent's action and data in one assertion.
        assertEquals("105" to MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.action to started.data)
    }

    @Test
    fun theFlashlightItemSwitchesTheTorchOnThroughTheCamera() {
        val grid = toolsGrid()
        click(grid, 4)
        assertTrue(TorchController.torchOn)
        assertTrue(shadowOf(camera).getTorchMode("113"))
    }

    @Test
    fun onAVivoPhoneTheWeatherItemOpensTheMakersSettingsPage() {
        // The manufacturer is set before MainActivity is built, so the weather item reads it when
        // clicked.
        ShadowBuild.setManufacturer("vivo")
        val grid = toolsGrid()
        click(grid, 0)
        // SdkAwareAutoStartLauncher's page (its hidden package and class keys)
        assertEquals("242/220", shadowOf(WifiDevice.app).nextStartedActivity.component!!.flattenToString())
    }
}
