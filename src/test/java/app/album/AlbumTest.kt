/*
 * Exercises four album features under Robolectric against a real activity host: the album scene's
 * route after a storage grant, the picker fed from a test-filled MediaStore provider, the two-step
 * tutorial with its stored step, and the video preview's play-and-close cycle. Dialogs are shown
 * in a freshly set-up FragmentActivity. The main looper is idled so that their views exist before
 * they are inspected.
 */
package app.album

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.album.guide.AlbumDialogFragment
import app.album.guide.AlbumGuideDialog
import app.album.guide.VideoDialogFragment
import app.media.mediastore.ImageQuery
import app.media.model.ProfileEntry
import app.ui.base2.BaseRecyclerAdapter
import app.wifi.WifiDevice
import com.airbnb.lottie.LottieTask
import com.alibaba.android.arouter.exception.HandlerException
import com.aimandroidfnl.dmkctsbanana.R
import com.tencent.mmkv.MMKV
import com.vellafen.peldenia.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Executor

/** The album entry (scene 18), the album picker, the album tutorial and the video preview. */
@RunWith(RobolectricTestRunner::class)
class AlbumTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the main looper, such as fragment transactions and posted view
     * work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each call builds a new activity taken through its full setup, so tests never share a
     * fragment manager.
     */
    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun albumSceneWithStorageAccessGoesForTheAlbumPage() {
        WifiDevice.setUp()
        // the storage grant the app looks for (its folder's uri is hidden: "153")
        app.contentResolver.takePersistableUriPermission(Uri.parse("153"), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // granted, the scene opens the album page by its route ("166", hidden), which ARouter refuses here
        val refused = assertThrows(HandlerException::class.java) { ScenesManager.getInstance().startScene(app, 18) }
        // Frames are listed innermost first, so this keeps the calls made beneath the
        // persisted-permission code, that is, what ran once the grant was found.
        val fromGrantedCallback = refused.stackTrace.takeWhile { it.className != "app.settings.permission.PersistedUriPermissionKt" }
        // An EnvelopeAction frame among them shows that the route start came from the granted
        // path.
        assertTrue(fromGrantedCallback.any { it.className.startsWith("app.scene.wifi.EnvelopeAction") })
    }

    /** MediaStore as the test fills it: each query gets back every row inserted (the app's column names are hidden). */
    class StoredMedia : ContentProvider() {
        private val rows = HashMap<Uri, MutableList<ContentValues>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val table = rows.getOrPut(uri) { mutableListOf() }.apply { add(values!!) }
            // The new row's id is the table's size after adding, so the first row gets id 1 and
            // the second gets id 2.
            return ContentUris.withAppendedId(uri, table.size.toLong())
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val table = rows[uri].orEmpty()
            // Columns come from the first row's keys, so every row must carry the same keys; an
            // empty table gives a cursor with no columns and no rows.
            val columns = table.firstOrNull()?.keySet()?.toTypedArray() ?: emptyArray()
            // Each row's values are read in the column order fixed above.
            return MatrixCursor(columns).apply { table.forEach { row -> addRow(columns.map { row.get(it) }) } }
        }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun pickerListsTheAlbumsOfTheStoredPhotosAndReportsThePickedOne() {
        // Registering under MediaStore's authority sends the resolver's image queries to
        // StoredMedia.
        Robolectric.setupContentProvider(StoredMedia::class.java, MediaStore.AUTHORITY)
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        for (album in listOf("Camera", "Screenshots")) {
            // Each album gets a real 64-byte photo file at DCIM/<album>/1.jpg.
            val photo = File(Environment.getExternalStorageDirectory(), "DCIM/$album/1.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
            // bucket id, bucket name and path, under the column names the app reads (40, 125, 124)
            app.contentResolver.insert(images, ContentValues().apply { put("40", album); put("125", album); put("124", photo.path) })
        }
        // Reads every row through ImageQuery's projection and reader until the cursor runs out;
        // use closes the cursor afterwards.
        val albums = app.contentResolver.query(images, ImageQuery().getProjection(), null, null, null)!!.use { cursor ->
            generateSequence { if (cursor.moveToNext()) ImageQuery().readImage(app, cursor) else null }.toList()
        }

        val picked = ArrayList<ProfileEntry>()
        val picker = AlbumDialogFragment().apply {
            // The picker is filled before it is shown, and its click listener only records the
            // item.
            items.addAll(albums)
            itemProvider = object : BaseRecyclerAdapter.OnItemClickListener<ProfileEntry> {
                override fun onItemClick(view: View, position: Int, item: ProfileEntry) { picked += item }
            }
            adapter.setData(items)
        }
        picker.show(host().supportFragmentManager, "album")
        idle()
        val grid = picker.requireView().findViewById<RecyclerView>(R.id.album_recycler_view)
        // A RecyclerView creates its rows only when it is measured and laid out; exactly 1080 by
        // 1600 pixels leaves room for both rows.
        grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1600)
        val rows = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(listOf("Camera", "Screenshots"), rows.map { it.findViewById<TextView>(R.id.bucket_label).text.toString() })

        rows[1].performClick()
        idle()
        // The second row's click reports albums[1] once, and the picker dismisses itself.
        assertEquals(listOf(albums[1]), picked)
        assertFalse(picker.isAdded)
    }

    @Test
    fun tutorialAdvancesAndStoresItsStep() {
        val stored = { MMKV.defaultMMKV().decodeInt("104", -1) } // the step is written under key "104" (AppSettings reads it under "25")
        // Lottie's hook for tests: its animation loads wait until the test runs them
        val loads = ArrayList<Runnable>()
        // Lottie's executor is saved here and restored in finally, so other tests get the real one
        // back.
        val executor = LottieTask.EXECUTOR
        // Collects Lottie's load tasks instead of running them, so the test decides when they run.
        LottieTask.EXECUTOR = Executor { loads += it }
        try {
            val guide = AlbumGuideDialog()
            guide.show(host().supportFragmentManager, "guide")
            idle()
            val root = guide.requireView()
            assertEquals(0, guide.state)
            assertEquals("71", root.findViewById<TextView>(R.id.album_guide_text).text.toString())

            root.findViewById<View>(R.id.album_guide_advance).performClick()
            assertEquals("255", root.findViewById<TextView>(R.id.album_guide_text).text.toString())
            // One advance changes the text and stores step 1.
            assertEquals(1, stored())

            root.findViewById<View>(R.id.album_guide_advance).performClick()
            assertEquals(View.VISIBLE, root.findViewById<View>(R.id.album_guide_final_group).visibility)
            assertEquals(View.GONE, root.findViewById<View>(R.id.album_guide_group).visibility)
            // The second advance swaps the step group for the final group and stores step 2.
            assertEquals(2, stored())

            // each step's animation is an asset under a hidden name ("152", "65"): loaded, it is not found
            // and the view's default failure listener throws
            assertEquals(2, loads.size)
            // Running the collected loads and then idling brings the listener's failure out here.
            val missing = assertThrows(IllegalStateException::class.java) { loads.forEach { it.run() }; idle() }
            assertTrue(missing.cause is FileNotFoundException)
        } finally {
            LottieTask.EXECUTOR = executor
        }
    }

    @Test
    fun videoPreviewPlaysTheGivenVideoAndClosesAtItsEnd() {
        val clip = File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        // The clip is a real 64-byte file under Movies, given to the dialog by its path.
        val preview = VideoDialogFragment(clip.path)
        preview.show(host().supportFragmentManager, "video")
        idle()
        // The shadow exposes the path, listeners and playback state that the dialog set on its
        // VideoView.
        val player = shadowOf(preview.requireView().findViewById<VideoView>(R.id.video_view))
        assertEquals(clip.path, player.videoPath)

        player.onPreparedListener.onPrepared(null)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
        player.onCompletionListener.onCompletion(null)
        idle()
        // Completion suspends the player and, once the looper is idled, closes the dialog.
        assertEquals(ShadowVideoView.SUSPEND, player.currentVideoState)
        assertFalse(preview.isAdded)
    }
}
