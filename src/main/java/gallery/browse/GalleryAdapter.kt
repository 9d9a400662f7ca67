/*
 * Wires two horizontal RecyclerViews: swipeable cards fed by imageAdapter, and a thumbnail strip
 * fed by thumbnailAdapter. A GalleryViewModel supplies albums and media through LiveData
 * observers. The shared state keeps the selected card and list offset, which the scroll listeners
 * and click handlers read and write through selectItem, scrollInfo and scrollToOffset. Removals go
 * through RemoveManager, and the pending callback runs once after each result.
 */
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
import app.gallery.Callback
import app.gallery.CloseClickListener
import app.gallery.GalleryItemClickListener2
import app.gallery.GalleryListObserver
import app.gallery.GalleryScrollListener
import app.gallery.ListObserver
import app.gallery.PreviewScrollListener
import app.gallery.RemoveItemAction
import app.gallery.RemoveStatusHandler
import app.gallery.ShowFilterClickListener
import app.gallery.SetDeleteDragAction
import app.gallery.ThumbnailSelector
import app.gallery.holder.GalleryViewHolder
import app.gallery.preview.render.SwipeToDismissCallback
import app.gallery.recycled.BucketsCoroutine
import app.gallery.recycled.GalleryRepository
import app.gallery.recycled.GalleryViewModel
import app.gallery.recycled.MediaDataCoroutine
import app.gallery.remove.RemoveManager
import app.media.model.MediaTrack
import app.media.model.ProfileEntry
import app.storage.ScopeLauncher
import app.util.text.codec.bytes.ByteStringDecoder
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The swipe page: the device's photos from MediaStore as cards over a thumbnail strip (each list follows the
 * other's scroll; a tapped thumbnail brings its card); a card swiped away is moved to the recycle bin
 * (RemoveManager) and leaves the lists, the label showing the removed photos' size.
 */
class GalleryAdapter : AppCompatActivity() {

    enum class GalleryDrag { PREVIEW, THUMBNAIL, DELETE }

    var dragMode = GalleryDrag.PREVIEW
    /**
     * tracks sets the upper bound for selectedIndex in updateIndex and decides in refreshViews
     * whether the strip is shown.
     */
    val tracks = ArrayList<MediaTrack>()
    // The photos moved to the recycle bin on this page
    val items = ArrayList<MediaTrack>()
    /**
     * Each list has its own adapter, so each one registers its own binder for MediaTrack.
     */
    val imageAdapter = ItemAdapter()
    val thumbnailAdapter = ItemAdapter()
    /**
     * There is one State object for the whole page; scrollInfo returns this same instance, so its
     * holders see later changes.
     */
    val state = State()
    lateinit var binding: GalleryViewHolder
    // The refresh a removal leaves to run (RemoveStatusHandler)
    var callback: Callback? = null
    lateinit var swipeCallback: SwipeToDismissCallback
    private val removeManager = RemoveManager()

    // The album picker (filled by GalleryListObserver, shown by ShowFilterClickListener) and the album picked
    var albumDialog: AlbumDialogFragment? = null
    var selectedLabel = ""
    var selectedType = ByteStringDecoder.decode(byteArrayOf(), 152)
    /**
     * Starts as Int.MIN_VALUE in text form, "-2147483648"; reloadItems passes it to
     * MediaDataCoroutine together with selectedType.
     */
    var selectedName = Int.MIN_VALUE.toString()
    // The card shown (selectedIndex) and the card the list stands at (offset)
    class State {
        var selectedIndex = 0
        var offset = 0
    }

    private val viewModel by lazy {
        // ViewModelProvider uses the factory only when this activity has no GalleryViewModel yet,
        // so the model and its data survive a configuration change.
        ViewModelProvider(this, GalleryViewModel.Factory(GalleryRepository()))[GalleryViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanupx_activity_gallery)
        // The holder is built from the decor view after setContentView, so the layout's views
        // already exist when it looks them up.
        binding = GalleryViewHolder(window.decorView)
        imageAdapter.register(MediaTrack::class.java, GalleryAdapter2())
        val list = binding.recyclerView
        list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        list.adapter = imageAdapter
        swipeCallback = SwipeToDismissCallback(ThumbnailSelector(this), SetDeleteDragAction(this))
        ItemTouchHelper(swipeCallback).attachToRecyclerView(list)
        // Written fully qualified because its simple name is the same as this class's name.
        val thumbnailBinder = app.cleanup.ui.gallery.GalleryAdapter()
        thumbnailBinder.itemClickListener = GalleryItemClickListener2(this)
        thumbnailAdapter.register(MediaTrack::class.java, thumbnailBinder)
        binding.thumbnails.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.thumbnails.adapter = thumbnailAdapter
        // A thumbnail's width to a card's: the strip scrolls that much for the cards' scroll, and back
        val ratio = 64 * resources.displayMetrics.density / resources.displayMetrics.widthPixels
        // With density 3 and a screen 1080 px wide, ratio is 64*3/1080 ≈ 0.178, so 1080 px of card
        // scroll moves the strip 192 px. Each listener gets its own refs; the extra refs start at
        // 0.
        list.addOnScrollListener(GalleryScrollListener(this, Ref.FloatRef().apply { element = ratio }, Ref.FloatRef()))
        binding.thumbnails.addOnScrollListener(
            PreviewScrollListener(this, Ref.IntRef(), Ref.FloatRef().apply { element = ratio }, Ref.FloatRef()))
        findViewById<View>(R.id.gallery_close).setOnClickListener(CloseClickListener(this))
        findViewById<View>(R.id.gallery_filter).setOnClickListener(ShowFilterClickListener(this))
        // Observers are attached before any load starts, and LiveData delivers to them only while
        // this activity is at least started.
        viewModel.buckets.observe(this, GalleryListObserver<ProfileEntry>(this))
        viewModel.mediaItems.observe(this, ListObserver(this))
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

    // A swiped card's photo goes to the recycle bin; the handler's refresh then takes it off the lists
    fun onThumbnailSelected(track: MediaTrack) {
        // The track is wrapped in a one-entry FeedEntry list, and a null result from RemoveManager
        // counts as FAILURE.
        removeManager.enqueue(this, listOf(FeedEntry(detail = track)), Consumer { removed ->
            RemoveStatusHandler(this, track).invoke(if (removed != null) RemoveStatus.SUCCESS else RemoveStatus.FAILURE)
            // Runs after the status handler whatever the result, and is then cleared, so it fires
            // at most once per assignment.
            callback?.invoke()
            callback = null
        })
    }

    // Brings card [position] (a tapped thumbnail's)
    fun selectItem(position: Int) {
        state.selectedIndex = position
        // selectedIndex is updated before the jump, which scrollToPosition makes without
        // animation.
        binding.recyclerView.scrollToPosition(position)
    }

    // Where the cards stand after a scroll
    fun scrollInfo(): State {
        // An empty list, or one not yet laid out, gives NO_POSITION (-1), which coerceAtLeast
        // turns into 0. The cast relies on the LinearLayoutManager set in onCreate.
        state.offset = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition().coerceAtLeast(0)
        return state
    }

    // Lines the strip up with card [offset]
    fun scrollToOffset(offset: Int) {
        // Only the strip scrolls here; the cards stay where they are.
        state.selectedIndex = offset
        binding.thumbnails.scrollToPosition(offset)
    }

    // A new list starts at its first card
    fun refreshItems() {
        // Only the index is reset and no list is scrolled; refreshViews then sets the strip's
        // visibility.
        state.selectedIndex = 0
        refreshViews()
    }

    // Keeps the selection inside the list after a removal
    fun updateIndex() {
        // coerceAtMost runs first. With 5 tracks, an index of 5 becomes 4; with no tracks, size-1
        // gives -1, which coerceAtLeast raises to 0.
        state.selectedIndex = state.selectedIndex.coerceAtMost(tracks.size - 1).coerceAtLeast(0)
    }

    // The strip shows while there are photos
    fun refreshViews() {
        // GONE also gives up the strip's space in the layout, which INVISIBLE would keep.
        binding.thumbnails.visibility = if (tracks.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        // A photo in the recycle bin leaves the lists (RefreshGalleryAction)
        @JvmStatic
        fun refreshGallery(owner: GalleryAdapter, item: MediaTrack) {
            ScopeLauncher.runPriority(RemoveItemAction(owner, item))
        }
    }
}
