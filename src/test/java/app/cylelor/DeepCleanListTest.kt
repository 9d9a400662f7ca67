package app.cylelor

import android.os.Bundle
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import api.model.FeedCard
import api.model.FeedEntry
import app.clean.document.ui.CyleLorFragment
import app.container2.PageContainerActivity
import app.hotspot.selection.SelectionStore
import app.model.settings.Group2
import app.viewmodel.FilterViewModel
import com.foundation.base.app.ui.scene.SceneFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The deep clean's media list (CyleLorFragment) in the page container: the images that the scan
 * result holds (files the test puts in storage) show under their date group, and "select all"
 * puts them all in the shared selection, a second tap clears it.
 */
@RunWith(RobolectricTestRunner::class)
class DeepCleanListTest {

    @After
    fun clear() {
        SelectionStore.instance.clearSelection()
        SceneFormatter.formatterDefault().put("Contain:Fragment", null)
    }

    @Test
    fun scannedImagesShowAndSelectAllSelectsThem() {
        val dir = File(Environment.getExternalStorageDirectory(), "DCIM").apply { mkdirs() }
        val entries = listOf("a.jpg", "b.jpg").map { name ->
            val file = File(dir, name).apply { writeBytes(ByteArray(2048)) }
            FeedEntry(name = name, category = file.path, startMillis = System.currentTimeMillis(), endMillis = file.length())
        }

        // newInstance() stores the arguments under other keys (60, 52, 30) than initData() reads
        // (75, 68, 80): with the stand-in decoder they differ, so the page gets them under the read keys.
        val page = CyleLorFragment().apply {
            arguments = Bundle().apply {
                putIntegerArrayList("75", arrayListOf(1))
                putBoolean("68", true)
            }
        }
        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        val activity = Robolectric.buildActivity(PageContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // the scan result arrives in the page's shared model
        val model = ViewModelProvider(activity, FilterViewModel.Factory()).get(FilterViewModel::class.java)
        model.selectedOption = FeedCard(cardTitle = "images", cardItems = entries)
        model.optionsData.value = model.selectedOption
        shadowOf(Looper.getMainLooper()).idle()

        val shown = page.adapter.items
        assertEquals(3, shown.size)
        assertTrue(shown[0] is Group2)
        assertEquals(entries.toSet(), shown.drop(1).toSet())
        assertTrue(page.mBinding.recyclerView.adapter === page.adapter)

        page.mBinding.btnSelectAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(entries.toSet(), SelectionStore.instance.selected.toSet())
        assertTrue(page.inSelectionMode)

        page.mBinding.btnSelectAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SelectionStore.instance.selected.isEmpty())
        assertFalse(page.inSelectionMode)
    }
}
