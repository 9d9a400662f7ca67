package app.cylelor

import android.os.Bundle
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import api.model.FeedCard
import api.model.FeedEntry
import app.clean.document.ui.DocumentSortFragment
import app.container2.PageContainerActivity
import app.cleanup.res.databinding.DocumentItemViews
import app.hotspot.selection.SelectionStore
import app.support.text.codec.core.ResourceStringDecoder
import app.viewmodel.FilterViewModel
import com.foundation.base.app.ui.scene.SceneFormatter
import lib.strings.StringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The documents page of the deep clean (CleanDocumentFragment's "all files" tab), hosted the way its tab
 * pager hosts it: the files the test makes in storage show as rows, and its select-all button selects them.
 * The pager itself can't host it: newInstance stores the arguments under key 59, initData reads 25.
 */
@RunWith(RobolectricTestRunner::class)
class DeepCleanTest {

    @After
    fun forget() {
        SceneFormatter.formatterDefault().put("Contain:Fragment", null)
        SelectionStore.instance.clearSelection()
    }

    @Test
    fun filesInStorageShowAndSelectAllSelectsThem() {
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val entries = listOf("photo.jpg", "clip.mp4", "report.pdf").map { name ->
            val file = File(dir, name).apply { writeBytes(ByteArray(2048)) }
            FeedEntry(name = name, label = name, description = file.path, startMillis = file.lastModified(),
                endMillis = file.length(), category = file.path)
        }

        val page = DocumentSortFragment().apply {
            arguments = Bundle().apply {
                putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 25), arrayListOf(0))
                putBoolean(ResourceStringDecoder.decode(byteArrayOf(), 178), false)
            }
        }
        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        val controller = Robolectric.buildActivity(PageContainerActivity::class.java).create()
        // the deep-clean activity hands the scanned card to the pages through its view model
        ViewModelProvider(controller.get(), FilterViewModel.Factory()).get(FilterViewModel::class.java)
            .selectedOption = FeedCard(cardTitle = "documents", cardItems = entries)
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = DocumentSortFragment.bindingOf(page)
        val list = binding.recyclerView
        assertEquals(3, list.childCount)
        val names = (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as app.ui.base3.BaseBindingAdapter.BindingViewHolder)
                .binding.let { b -> (b as DocumentItemViews).nameView.text.toString() }
        }
        assertEquals(listOf("photo.jpg", "clip.mp4", "report.pdf"), names)

        binding.sortConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(entries, SelectionStore.instance.selected)
        assertEquals(true, page.selectionMode)
    }
}
