/*
 * Drives the deep-clean pages through the shared singletons they read. SceneFormatter's default
 * map supplies the page that PageContainerActivity hosts, and SceneFormatter.getInstance supplies
 * the scanned card for CyleLorActivity. An activity-scoped FilterViewModel carries the card to the
 * list pages, and SelectionStore holds what is selected. Helpers write real files under external
 * storage, host a page and read row bindings. Lifecycle callbacks copy list-page arguments before
 * each fragment attaches.
 */
package app.cylelor

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.model.FeedCard
import api.model.FeedEntry
import app.clean.document.ui.CleanDocumentFragment
import app.clean.document.ui.CyleLorFragment
import app.clean.document.ui.DocumentSortFragment
import app.container2.PageContainerActivity
import app.cleanup.res.databinding.DocumentItemViews
import app.hotspot.selection.SelectionStore
import app.support.text.codec.core.ResourceStringDecoder
import app.ui.base3.BaseBindingAdapter
import app.ui.popup.TabPagerAdapter
import app.viewmodel.FilterViewModel
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.module.widget.dialog.NormalDialogFragment
import com.foundation.base.app.ui.scene.SceneFormatter
import lib.strings.StringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The deep clean's list pages, hosted the way their tab pagers host them (whose arguments don't reach them:
 * DocumentSortFragment.newInstance stores them under key 59, initData reads 25; CyleLorFragment 60 / 75):
 * the files the test makes in storage show as rows, and each page's select-all button selects them.
 */
@RunWith(RobolectricTestRunner::class)
class DeepCleanTest {

    @After
    fun forget() {
        // The default map and SelectionStore outlive a test, so a page or selection left behind
        // would leak into the next one.
        SceneFormatter.formatterDefault().put("Contain:Fragment", null)
        SelectionStore.instance.clearSelection()
    }

    /**
     * Writes each named file into DCIM under external storage, 2048 zero bytes each, and builds
     * its FeedEntry. description and category hold the path, startMillis the modified time and
     * endMillis the length (2048). Entries come back in the order of names.
     */
    private fun entries(vararg names: String): List<FeedEntry> {
        val dir = File(Environment.getExternalStorageDirectory(), "DCIM").apply { mkdirs() }
        return names.map { name ->
            val file = File(dir, name).apply { writeBytes(ByteArray(2048)) }
            FeedEntry(name = name, label = name, description = file.path, startMillis = file.lastModified(),
                endMillis = file.length(), category = file.path)
        }
    }

    /** Hosts [page] with the scanned [card] in the activity's view model, as the deep-clean activity hands it. */
    private fun host(page: Fragment, card: FeedCard) {
        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        val controller = Robolectric.buildActivity(PageContainerActivity::class.java).create()
        // Set after create and before start, so the activity-scoped model already holds the card
        // when start and resume bring the page up.
        ViewModelProvider(controller.get(), FilterViewModel.Factory()).get(FilterViewModel::class.java).selectedOption = card
        controller.start().resume().visible()
        // Idling the main looper runs what start and resume posted, so the list has laid out its
        // rows before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only children the RecyclerView has laid out are read, so a row counts only while it is
     * attached to a view.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        (list.getChildViewHolder(list.getChildAt(it)) as BaseBindingAdapter.BindingViewHolder).binding
    }

    /** A selection set with the flag replaces the one before; without it, adds to it. */
    @Test
    fun aFlaggedSelectionReplacesTheOneBefore() {
        val (a, b) = entries("a.txt", "b.txt")
        SelectionStore.instance.setSelection(listOf(a), false)
        SelectionStore.instance.setSelection(listOf(b), false)
        assertEquals(listOf(a, b), SelectionStore.instance.selected)
        // The two unflagged calls added a and then b, giving [a, b]. This flagged call with [b]
        // replaces the list, leaving [b].
        SelectionStore.instance.setSelection(listOf(b), true)
        assertEquals(listOf(b), SelectionStore.instance.selected)
    }

    @Test
    fun filesInStorageShowAndSelectAllSelectsThem() {
        val documents = entries("clip.mp4", "report.pdf", "notes.txt")
        val documentPage = DocumentSortFragment().apply {
            arguments = Bundle().apply {
                // The host does not go through newInstance, so these values go straight under the
                // keys the page reads.
                putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 25), arrayListOf(0))
                putBoolean(ResourceStringDecoder.decode(byteArrayOf(), 178), false)
            }
        }
        host(documentPage, FeedCard(cardTitle = "documents", cardItems = documents))
        val binding = DocumentSortFragment.bindingOf(documentPage)
        assertEquals(listOf("clip.mp4", "report.pdf", "notes.txt"),
            rows(binding.recyclerView).map { (it as DocumentItemViews).nameView.text.toString() })
        // Clicking sortConfirm must select every entry, in the card's order, and turn on
        // selectionMode.
        binding.sortConfirm.performClick()
        assertEquals(documents, SelectionStore.instance.selected)
        assertEquals(true, documentPage.selectionMode)
        // Cleared so that the image page's check sees only its own three entries.
        SelectionStore.instance.clearSelection()

        val images = entries("a.jpg", "b.jpg", "c.png")
        val imagePage = CyleLorFragment().apply {
            arguments = Bundle().apply {
                putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 75), arrayListOf(1))
                putBoolean(StringDecoder.decode(byteArrayOf(), 68), false)
            }
        }
        host(imagePage, FeedCard(cardTitle = "images", cardItems = images))
        val media = CyleLorFragment.requireBinding(imagePage)
        assertEquals(3, rows(media.recyclerView).size)
        media.btnSelectAll.performClick()
        // Compared as sets, so the order in which the image page selects is not checked.
        assertEquals(images.toSet(), SelectionStore.instance.selected.toSet())
    }

    /** A list page whose view goes (its tab detached) leaves no observers on the activity's shared view model. */
    @Test
    fun aListPageWhoseViewGoesStopsObservingTheSharedModel() {
        val page = CyleLorFragment().apply {
            arguments = Bundle().apply { putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 75), arrayListOf(1)) }
        }
        host(page, FeedCard(cardTitle = "images", cardItems = entries("a.jpg")))
        val model = ViewModelProvider(page.requireActivity(), FilterViewModel.Factory()).get(FilterViewModel::class.java)
        assertTrue(model.positionData.hasObservers())
        // Detaching destroys the page's view but keeps the fragment. The model is scoped to the
        // activity and outlives the view, so no observers left means the page bound them to its
        // view's lifecycle.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        assertFalse(model.positionData.hasObservers())
        assertFalse(model.optionsData.hasObservers())
    }

    /**
     * The deep-clean activity for documents (type 4) shows the document tab page (CleanDocumentFragment): its first
     * list page shows the documents in storage, select-all selects them and the delete button's dialog deletes them
     * from disk. The list pages get their arguments under the keys they read.
     */
    @Test
    fun selectedDocumentsAreDeletedFromDisk() {
        val dir = File(Environment.getExternalStorageDirectory(), "Documents").apply { mkdirs() }
        // Files go into Documents, 4096 bytes each. The entries are put in an ArrayList because
        // the delete must leave card.cardItems empty.
        val files = listOf("plan.pdf", "notes.txt").map { File(dir, it).apply { writeBytes(ByteArray(4096)) } }
        val card = FeedCard(cardTitle = "documents", cardItems = files.mapTo(ArrayList()) {
            FeedEntry(name = it.name, label = it.name, description = it.path, startMillis = it.lastModified(),
                endMillis = it.length(), category = it.path)
        })
        // Put in the shared instance before the activity is created, since the activity reads the
        // card from there.
        SceneFormatter.getInstance().put(StringDecoder.decode(byteArrayOf(), 117), card)
        val controller = Robolectric.buildActivity(CyleLorActivity::class.java, Intent()
            .putExtra(ResourceStringDecoder.decode(byteArrayOf(), 249), 4).putExtra(StringDecoder.decode(byteArrayOf(), 68), 4)).create()
        val page = controller.get().contentFragment as CleanDocumentFragment
        // newInstance stores the list pages' arguments under keys 59 / 158, initData reads 25 / 178
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Runs before each fragment attaches, and returns at once for anything that is not a
            // DocumentSortFragment. Registered with recursive true, so it also sees the list pages
            // nested under CleanDocumentFragment's pager.
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                val args = (f as? DocumentSortFragment)?.arguments ?: return
                args.putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 25), args.getIntegerArrayList(StringDecoder.decode(byteArrayOf(), 59)))
                args.putBoolean(ResourceStringDecoder.decode(byteArrayOf(), 178), args.getBoolean(ResourceStringDecoder.decode(byteArrayOf(), 158)))
            }
        }, true)
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = CleanDocumentFragment.binding(page)
        // The pager adapter's first fragment is the list page under test.
        val list = (tabs.viewPager.adapter as TabPagerAdapter).fragments[0] as DocumentSortFragment
        val binding = DocumentSortFragment.bindingOf(list)
        // Skips any child that is not a DocumentItemViews row, so the list comes back empty once
        // every row is gone.
        fun names() = (0 until binding.recyclerView.childCount).mapNotNull {
            (binding.recyclerView.getChildViewHolder(binding.recyclerView.getChildAt(it)) as? BaseBindingAdapter.BindingViewHolder)
                ?.binding?.let { b -> (b as? DocumentItemViews)?.nameView?.text?.toString() }
        }
        assertEquals(setOf("plan.pdf", "notes.txt"), names().toSet())
        binding.sortConfirm.performClick()
        // Both files are selected by the select-all click.
        assertEquals(2, SelectionStore.instance.selected.size)

        tabs.deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The delete button must have opened exactly one NormalDialogFragment; single() fails on
        // none or on more than one.
        val dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<NormalDialogFragment>().single()
        dialog.requireView().findViewById<TextView>(R.id.dialog_confirm).performClick()
        // The confirm click's work runs on the main looper, so the test idles it before checking
        // disk, card and selection.
        shadowOf(Looper.getMainLooper()).idle()

        // The delete must remove the files from disk, empty the card's items, clear the selection
        // and leave the list with no rows.
        files.forEach { assertFalse(it.path, it.exists()) }
        assertTrue(card.cardItems!!.isEmpty())
        assertTrue(SelectionStore.instance.selected.isEmpty())
        assertEquals(emptyList<String>(), names())
    }

    /** The deep-clean activity for [videos] (type 3), shown. */
    private fun videoPage(videos: List<FeedEntry>): ActivityController<CyleLorActivity> {
        // The card gets a copy of videos, so the page's changes to cardItems do not reach the
        // caller's list.
        SceneFormatter.getInstance().put(StringDecoder.decode(byteArrayOf(), 117), FeedCard(cardTitle = "videos", cardItems = ArrayList(videos)))
        val controller = Robolectric.buildActivity(CyleLorActivity::class.java, Intent()
            .putExtra(ResourceStringDecoder.decode(byteArrayOf(), 249), 3)).create()
        // newInstance stores the list pages' type ids under key 60, initData reads 75
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                val args = (f as? CyleLorFragment)?.arguments ?: return
                // Only the id list is copied; the video list pages get no boolean argument.
                args.putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 75), args.getIntegerArrayList(StringDecoder.decode(byteArrayOf(), 60)))
            }
        }, true)
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** The deep-clean activity for videos (type 3): its clean-all button deletes the selected videos from disk. */
    @Test
    fun cleanAllDeletesTheSelectedVideosFromDisk() {
        val videos = entries("trip.mp4", "party.mp4")
        val controller = videoPage(videos)
        // The flagged call replaces any earlier selection with both videos.
        SelectionStore.instance.setSelection(videos, true)
        controller.get().findViewById<TextView>(R.id.clean_all_button).performClick()
        // the files go first, then the loading dialog that the clean showed closes
        WifiDevice.waitUntil(10) { videos.none { File(it.category!!).exists() } && !ShadowDialog.getLatestDialog().isShowing }
    }

    /** Made again (a rotation), the video page keeps the one content page that was restored, whose list pages are its own. */
    @Test
    fun aRecreatedPageKeepsItsRestoredContentPageAndItsListPages() {
        WifiDevice.setUp()
        val controller = videoPage(entries("trip.mp4"))
        // recreate rebuilds the activity from saved state, and idling lets the restored fragments
        // settle.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // single() proves the new activity did not add a second content page beside the restored
        // one. assertSame proves that contentFragment points at the restored page.
        val page = controller.get().supportFragmentManager.fragments.single()
        assertSame(page, controller.get().contentFragment)
        // The restored page's child manager must still hold a CyleLorFragment, so its list pages
        // come back under it.
        assertTrue(page.childFragmentManager.fragments.any { it is CyleLorFragment })
    }
}
