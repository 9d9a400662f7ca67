package gallery.browse

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.model.FeedEntry
import app.adapter.ItemAdapter
import app.album.guide.AlbumDialogFragment
import app.cleanup.ui.gallery.GalleryAdapter2
import app.gallery.CloseClickListener
import app.gallery.GalleryListObserver
import app.gallery.ShowFilterClickListener
import app.gallery.SetDeleteDragAction
import app.gallery.ThumbnailSelector
import app.gallery.preview.render.SwipeToDismissCallback
import app.gallery.recycled.BucketsCoroutine
import app.gallery.recycled.GalleryRepository
import app.gallery.recycled.GalleryViewModel
import app.gallery.recycled.MediaDataCoroutine
import app.gallery.remove.RemoveManager
import app.media.model.MediaTrack
import app.media.model.ProfileEntry
import app.util.text.codec.bytes.ByteStringDecoder
import com.aimandroidfnl.dmkctsbanana.R
import kotlinx.coroutines.launch

/**
 * The swipe page: the device's photos from MediaStore as cards; a card swiped away is moved to the
 * recycle bin (RemoveManager) and leaves the list.
 */
class GalleryAdapter : AppCompatActivity() {

    enum class GalleryDrag { PREVIEW, THUMBNAIL, DELETE }

    var dragMode = GalleryDrag.PREVIEW
    val tracks = ArrayList<MediaTrack>()
    val imageAdapter = ItemAdapter()
    lateinit var swipeCallback: SwipeToDismissCallback
    private val removeManager = RemoveManager()

    // The album picker (filled by GalleryListObserver, shown by ShowFilterClickListener) and the album picked
    var albumDialog: AlbumDialogFragment? = null
    var selectedLabel = ""
    var selectedType = ByteStringDecoder.decode(byteArrayOf(), 152)
    var selectedName = Int.MIN_VALUE.toString()
    private val viewModel by lazy {
        ViewModelProvider(this, GalleryViewModel.Factory(GalleryRepository()))[GalleryViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanupx_activity_gallery)
        imageAdapter.register(MediaTrack::class.java, GalleryAdapter2())
        val list = findViewById<RecyclerView>(R.id.gallery_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = imageAdapter
        swipeCallback = SwipeToDismissCallback(ThumbnailSelector(this), SetDeleteDragAction(this))
        ItemTouchHelper(swipeCallback).attachToRecyclerView(list)
        findViewById<View>(R.id.gallery_close).setOnClickListener(CloseClickListener(this))
        findViewById<View>(R.id.gallery_filter).setOnClickListener(ShowFilterClickListener(this))
        viewModel.buckets.observe(this, GalleryListObserver<ProfileEntry>(this))
        viewModel.mediaItems.observe(this) { items ->
            tracks.clear()
            tracks.addAll(items)
            showTracks()
        }
        // All albums' photos (the repository's photo kind)
        reloadItems()
        lifecycleScope.launch { BucketsCoroutine(viewModel, this@GalleryAdapter).run() }
    }

    // The picked album's photos or videos (at first all albums' photos)
    fun reloadItems() {
        lifecycleScope.launch {
            MediaDataCoroutine(viewModel, this@GalleryAdapter, selectedName, 0, 0, selectedType).run()
        }
    }

    // A swiped card's photo goes to the recycle bin, then off the list
    fun onThumbnailSelected(track: MediaTrack) {
        removeManager.enqueue(this, listOf(FeedEntry(detail = track)), Consumer { removed ->
            if (removed != null) {
                tracks.remove(removed)
                showTracks()
            }
        })
    }

    private fun showTracks() {
        imageAdapter.setData(ArrayList<Any>(tracks))
        imageAdapter.notifyDataSetChanged()
    }
}
