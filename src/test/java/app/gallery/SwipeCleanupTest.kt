/*
 * Drives the gallery swipe page against the provider class MediaStoreFake, registered under
 * MediaStore's authority at the start of each test. Each test writes real image files under the
 * public DCIM directory and inserts a row for each through insertPhoto. It then opens the page
 * with openPage, which waits until the chosen list holds the expected number of items. Tests act
 * through the page's swipe callback, thumbnail strip, removal status handler or a RemoveManager
 * queue. They check the file copies left under the cache directory, the page's state fields and
 * the database error that ends each removal.
 */
package app.gallery

import android.content.ContentValues
import android.database.sqlite.SQLiteException
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import api.model.FeedEntry
import app.gallery.remove.RemoveManager
import app.media.model.MediaTrack
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.gallery.bean.GalleryConstants
import gallery.browse.GalleryAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The swipe page shows a photo from MediaStore; swiping its card copies the photo into the recycle
 * directory (the cache directory, its separator being hidden text "33") and records it in the recycle
 * bin's Room database, whose schema SQL is hidden text: creating the table ("199") fails there.
 */
@RunWith(RobolectricTestRunner::class)
class SwipeCleanupTest {

    @Test
    fun swipedPhotoIsCopiedToTheRecycleBinUpToItsDatabase() {
        // Registered before the page opens, so the page's queries and insertPhoto's inserts both
        // reach this provider.
        Robolectric.setupContentProvider(MediaStoreFake::class.java, MediaStore.AUTHORITY)
        val photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "beach.jpg")
        photo.parentFile!!.mkdirs()
        // The bytes run 0 to 127, then -128 to -1, and repeat (toByte wraps at 256), so the later
        // byte-for-byte check compares real content rather than zeros.
        photo.writeBytes(ByteArray(4096) { it.toByte() })
        // DATE_ADDED and TITLE go in through the extra lambda, on top of insertPhoto's own
        // columns.
        insertPhoto(photo) {
            put(MediaStore.MediaColumns.DATE_ADDED, 1L)
            put(MediaStore.MediaColumns.TITLE, "beach")
        }

        val page = openPage(R.id.gallery_list, 1)
        val list = page.findViewById<RecyclerView>(R.id.gallery_list)
        // The page keeps each photo's file path in its track's artist field, so this proves
        // exactly one track was loaded and that it is the inserted photo.
        assertEquals(listOf(photo.path), page.tracks.map { it.artist })
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind its rows; without
        // it findViewHolderForAdapterPosition returns null and the !! below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val card = list.findViewHolderForAdapterPosition(0)!!
        // The swipe throws at the database write, yet the copy checked next exists, so the file
        // copy is done before the record is written.
        val error = assertThrows(SQLiteException::class.java) { page.swipeCallback.onSwiped(card, ItemTouchHelper.UP) }
        assertTrue(error.message, error.message!!.contains("199"))
        // The copy path is the cache directory path, then "33", the track id, "33" and the file
        // name; for a track id of 5 it ends in "335" + "33beach.jpg".
        assertArrayEquals(photo.readBytes(), File(page.cacheDir.path + "33" + page.tracks[0].trackId + "33" + photo.name).readBytes())
        // The drag mode has already switched to DELETE, although the swipe ended in the database
        // error.
        assertEquals(GalleryAdapter.GalleryDrag.DELETE, page.dragMode)
    }

    /** The thumbnail strip lists the same photos; tapping a thumbnail brings its card (GalleryItemClickListener2). */
    @Test
    fun tappedThumbnailBringsItsCard() {
        Robolectric.setupContentProvider(MediaStoreFake::class.java, MediaStore.AUTHORITY)
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        for (name in listOf("a.jpg", "b.jpg")) {
            // Two 64-byte zero files with no extra columns, so the strip should list two
            // thumbnails.
            insertPhoto(File(dir, name).apply { writeBytes(ByteArray(64)) })
        }
        val page = openPage(R.id.gallery_thumbnails, 2)
        val strip = page.findViewById<RecyclerView>(R.id.gallery_thumbnails)
        assertEquals(2, strip.adapter!!.itemCount)
        // The whole decor view is laid out, not just the strip, because the tap must also move the
        // card list, which is a separate RecyclerView.
        val root = page.window.decorView
        val layOut = {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }
        // Runs once before the tap, so the strip has view holders to click.
        layOut()

        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Runs again after the tap, so the card list applies its scroll before its first visible
        // position is read.
        layOut()
        // Tapping thumbnail 1 sets the selected index to 1 and scrolls the card list so card 1
        // comes first.
        assertEquals(1, page.state.selectedIndex)
        val cards = page.findViewById<RecyclerView>(R.id.gallery_list)
        assertEquals(1, (cards.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    /** A photo counted as removed whose removal then fails leaves the removed list, and the label says none (RemoveItemAction). */
    @Test
    fun failedRemovalOfACountedPhotoUncountsIt() {
        Robolectric.setupContentProvider(MediaStoreFake::class.java, MediaStore.AUTHORITY)
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        insertPhoto(File(dir, "a.jpg").apply { writeBytes(ByteArray(64)) })
        val page = openPage(R.id.gallery_list, 1)
        val track = page.tracks[0]
        // Adding the track to the page's removed list stands for a photo already counted before
        // its removal reports back.
        page.items.add(track)
        RemoveStatusHandler(page, track).invoke(GalleryConstants.RemoveStatus.FAILURE)
        // Idling lets any work that the handler posted to the main looper run before the list and
        // the label are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.items.isEmpty())
        assertEquals("28", page.binding.label.text.toString())
    }

    /**
     * A queued removal whose photo is gone from disk fails, and the queue goes on to the next photo; two photos of one
     * name from two albums each keep their own copy in the recycle directory (under the photo's id).
     */
    @Test
    fun queuedRemovalsGoOnPastAFailureAndPhotosOfOneNameKeepTheirCopies() {
        Robolectric.setupContentProvider(MediaStoreFake::class.java, MediaStore.AUTHORITY)
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // The three files are filled with bytes 0, 1 and 2, so each copy can be matched to its
        // source. The last two files share the name a.jpg but sit in different directories.
        val photos = listOf(File(dcim, "gone.jpg"), File(dcim, "one/a.jpg"), File(dcim, "two/a.jpg"))
        photos.forEachIndexed { i, photo ->
            photo.parentFile!!.mkdirs()
            photo.writeBytes(ByteArray(64) { i.toByte() })
            insertPhoto(photo)
        }
        // Deleted after insertPhoto, so its row is still listed, but the file it points at is
        // gone.
        photos[0].delete()
        val page = openPage(R.id.gallery_list, 3)
        // single() matches each file to its track by path (kept in artist) and fails if a path is
        // missing or listed twice.
        val (gone, one, two) = photos.map { photo -> page.tracks.single { it.artist == photo.path } }
        val reported = ArrayList<MediaTrack?>()

        // Both queues end in the database error. Across both calls the consumer gets only one
        // report, and that report is null.
        assertThrows(SQLiteException::class.java) {
            RemoveManager().enqueue(page, listOf(FeedEntry(detail = gone), FeedEntry(detail = one)), Consumer { reported.add(it) })
        }
        assertThrows(SQLiteException::class.java) {
            RemoveManager().enqueue(page, listOf(FeedEntry(detail = two)), Consumer { reported.add(it) })
        }
        assertEquals(listOf<MediaTrack?>(null), reported)
        // Both copies keep the name a.jpg but carry different track ids in their paths, so the
        // second does not overwrite the first. Each one must match its own source's bytes.
        listOf(one, two).forEachIndexed { i, track ->
            assertArrayEquals(photos[i + 1].readBytes(), File(page.cacheDir.path + "33" + track.trackId + "33a.jpg").readBytes())
        }
    }

    /**
     * SIZE is read from photo.length(), so the file must be written before this call. extra runs
     * last and can add or override any column set here.
     */
    private fun insertPhoto(photo: File, extra: ContentValues.() -> Unit = {}) {
        RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, photo.name)
                put(MediaStore.MediaColumns.DATA, photo.path)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.SIZE, photo.length())
                put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "DCIM")
                extra()
            })
    }

    /** Opens the swipe page and waits until the list [listId] holds [count] items (the photos load off the main thread). */
    private fun openPage(listId: Int, count: Int): GalleryAdapter {
        val page = Robolectric.buildActivity(GalleryAdapter::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(listId)
        // Each round idles the main looper to deliver loaded results and stops once the list holds
        // count items. Otherwise it sleeps 20 ms, for about 2 s at most. The page is returned even
        // if the count is never reached, which leaves the caller's asserts to fail.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter!!.itemCount >= count) break
            Thread.sleep(20)
        }
        return page
    }
}
