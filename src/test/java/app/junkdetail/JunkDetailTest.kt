/*
 * Robolectric test of the junk detail picker. Scan cards reach JunkDetailFragment through
 * SceneFormatter's shared data and show as expandable groups with check boxes, and the button text
 * follows the total size of the checked files. Pressing the button puts the checked entries back
 * into SceneFormatter and finishes the page. file writes real files so that sizes come from
 * File.length. card builds a FeedCard whose timestamp is the summed size and whose entries carry
 * each file's length and path.
 */
package app.junkdetail

import android.os.Environment
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.model.FeedCard
import api.model.FeedEntry
import app.shared.util.format.text.size.SizeFormatter
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.foundation.base.app.ui.scene.SceneFormatter
import com.vellafen.peldenia.ui.junkDetail.JunkDetailFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkDetailTest {

    private fun file(name: String, size: Int): File =
        File(Environment.getExternalStorageDirectory(), "junk/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /** A scan result card ([sort] is its group) holding [files]. */
    private fun card(sort: Int, name: String, vararg files: File) = FeedCard(
        cardTitle = name, cardSubtitle = name, cardTimestamp = files.sumOf { it.length() },
        cardItems = files.map { FeedEntry(name = name, sortOrder = sort, endMillis = it.length(), category = it.path) }
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps view [id] of row [row] (0: the row itself). */
    private fun click(list: RecyclerView, row: Int, id: Int = 0) {
        // An id of 0 clicks the row view itself. Draining the main looper lets the adapter's
        // update show before the next assertion.
        list.getChildAt(row).let { if (id == 0) it else it.findViewById<android.view.View>(id) }.performClick()
        idle()
    }

    @Test
    fun pickerShowsTheScanGroupsTotalsTheCheckedItemsAndHandsThemToTheCleanScene() {
        WifiDevice.setUp()
        val log = file("a.log", 1000)
        val tmp = file("b.tmp", 2000)
        val apk = file("c.apk", 4000)
        SceneFormatter.getInstance().putData("243", mutableListOf(card(1, "logs", log, tmp), card(2, "apks", apk)))

        val page = WifiDevice.host(JunkDetailFragment())
        idle()
        val rows = page.findViewById<RecyclerView>(R.id.junk_detail_recycler)
        val button = page.findViewById<Button>(R.id.junk_detail_btn)
        assertEquals(listOf("52", "247"), WifiDevice.texts(rows, R.id.item_title_tv))
        // Everything starts checked: 1000 + 2000 + 4000 = 7000 bytes.
        assertEquals("210" + SizeFormatter.getSize(7000), button.text.toString())

        click(rows, 0) // opens the first group
        assertEquals(listOf("logs"), WifiDevice.texts(rows, R.id.junk_child_title))
        // Opening the first group inserts its card as row 1, which pushes the second group's
        // header to row 2. Unchecking the card drops its 3000 bytes, leaving the apk's 4000.
        click(rows, 1, R.id.junk_child_check) // unchecks its only card
        assertEquals("210" + SizeFormatter.getSize(4000), button.text.toString())
        click(rows, 2, R.id.item_check_iv) // unchecks the second group
        assertEquals("210" + SizeFormatter.getSize(0), button.text.toString())
        Thread.sleep(600) // the row's clicks are throttled
        click(rows, 1, R.id.junk_child_check) // checks the card again
        // Re-checking the card restores exactly its two files, 3000 bytes, while the apks group
        // stays unchecked.
        assertEquals("210" + SizeFormatter.getSize(3000), button.text.toString())

        button.performClick()
        idle()
        val picked = SceneFormatter.getInstance().getData("94") as List<*>
        // Only the checked card's entries are handed on, in card order (log, then tmp); the apk is
        // left out.
        assertEquals(listOf(log.path, tmp.path), picked.map { (it as FeedEntry).category })
        assertTrue(page.isFinishing)
    }
}
