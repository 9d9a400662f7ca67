package app.gallery

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.viewpager.widget.ViewPager
import app.db.entity2.PageEntity
import com.aimandroidfnl.dmkctsbanana.R
import com.google.android.material.tabs.TabLayout
import gallery.recycled.RecycledBinActivity
import gallery.preview.PreviewActivity
import app.wifi.WifiDevice
import common.util.base.text.format.TimeFormatter
import com.vellafen.gallery.datebase.GalleryDataBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The recycle bin and its preview, started with a recycled photo and its tab. It shows what the recycle bin's
 * Room database answers: the query is held here (run on a background thread it would fail and the crash handler
 * would end the JVM) and run at the end, where creating the table ("199", hidden schema SQL) stops it. The
 * tab page's listener (PreviewItemClickListener) bundles the photo under other keys ("187"/"114"/"100") than
 * the page reads ("105"/"221", "210"/"158"); the test gives them under the page's keys.
 */
@RunWith(RobolectricTestRunner::class)
class RecycledPreviewTest {

    private val held = ArrayList<Runnable>()

    @After
    fun tearDown() = ArchTaskExecutor.getInstance().setDelegate(null)

    private fun holdDatabaseQueries() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) { held.add(runnable) }
        override fun postToMainThread(runnable: Runnable) { android.os.Handler(Looper.getMainLooper()).post(runnable) }
        override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
    })

    /** Runs the first held query: creating the recycle bin's table ("199") fails. */
    private fun assertHeldQueryStopsAtTheSchema() {
        assertTrue(held.isNotEmpty())
        val error = runCatching { held.first().run() }.exceptionOrNull()!!
        val messages = generateSequence(error) { it.cause }.map { it.message.orEmpty() }.toList()
        assertTrue(messages.toString(), messages.any { it.contains("199") })
    }

    /** The recycle bin shows its image and video tabs, each a page that asks the database for its items. */
    @Test
    fun recycleBinShowsItsTabsUpToItsDatabase() {
        holdDatabaseQueries()
        val bin = Robolectric.buildActivity(RecycledBinActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = bin.findViewById<TabLayout>(R.id.recycled_tabs)
        assertEquals(listOf("163", "72"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, bin.findViewById<ViewPager>(R.id.recycled_pager).adapter!!.count)
        assertHeldQueryStopsAtTheSchema()
    }

    /** The delete button with no photo selected: its confirmation has nothing to confirm and closes. */
    @Test
    fun deleteWithNothingSelectedClosesItsConfirmation() {
        holdDatabaseQueries()
        val bin = Robolectric.buildActivity(RecycledBinActivity::class.java).setup().get()
        bin.findViewById<View>(R.id.recycled_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(bin.supportFragmentManager.findFragmentByTag("124"))
    }

    /** Recycled items equal by their id hash alike, so a set keeps one of them. */
    /** The path query allows no path (its DAO takes a null path): it binds NULL. */
    @Test
    fun aQueryWithoutAPathBindsNull() {
        assertNotNull(GalleryDataBase.gDataBase.galleryDao().findPagesByPath(null))
    }

    @Test
    fun recycledItemsOfOneIdHashAlike() {
        val items = hashSetOf(PageEntity(2L, "beach", 1L, "71", null), PageEntity(2L, "dune", 2L, "72", 3L))
        assertEquals(1, items.size)
    }

    @Test
    fun previewShowsTheRecycledPhotosUpToItsDatabase() {
        holdDatabaseQueries()
        val tapped = PageEntity(2L, "/sdcard/DCIM/beach.jpg", 1_700_000_000_000L, "71", null)
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewActivity::class.java)
            .putExtra("105", Bundle().apply { putParcelable("221", tapped) })
            .putExtra("210", Bundle().apply { putString("158", "94") })
        val page = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        val pager = PreviewActivity.bindingOf(page).viewPager
        assertSame(page.pagerAdapter, pager.adapter)
        assertEquals(0, pager.adapter!!.itemCount)
        assertEquals(tapped, page.previewItem)

        // What the database's answer does: the observer the page registered shows the list at the tapped photo.
        val other = PageEntity(1L, "/sdcard/DCIM/dune.jpg", 1_600_000_000_000L, "71", null)
        PhotoListObserver<PageEntity>(page).onChanged(listOf(other, tapped))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertEquals(1, page.currentPosition)
        // the page's index and the photo's time show
        val binding = PreviewActivity.bindingOf(page)
        WifiDevice.waitUntil { binding.pageIndexText.text.endsWith("2/2") }
        assertEquals(TimeFormatter.formatDate(tapped.timestamp!!) + TimeFormatter.formatTime(tapped.timestamp!!), binding.timeText.text.toString())

        // The page's own query: creating the recycle bin's table fails.
        assertHeldQueryStopsAtTheSchema()
    }
}
