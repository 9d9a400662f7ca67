/*
 * Shows the pages of one gallery source in a full-screen pager, with preview, gallery and close
 * buttons over it. initWithBundle reads a single page and a source id from the launching intent's
 * bundles. initViews then lays the window edge to edge, wires the adapter and pager, and observes
 * the view model's list for that source. launchAsync and showPreviewDialog both read the
 * activity's previewItems and currentPosition, so those must be filled in before either is called.
 * launchAsync copies the pages off the main thread and posts a PreviewUpdateEvent, which this
 * activity receives through onPreviewUpdate while it is registered with EventBus.
 */
package gallery.preview

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.debug.cache.EventDispatcher
import app.gallery.FinishClickListener
import app.gallery.GalleryItemClickListener
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.gallery.PairedActionCallback
import app.gallery.PhotoListObserver
import app.gallery.PreviewClickListener
import app.gallery.PreviewPageCallback
import app.gallery.ThumbnailClickListener
import app.gallery.updatePreviewPage
import app.db.entity2.PageEntity
import app.cleanup.gallery.databinding.CleanupxActivityPreviewBinding
import app.cleanup.ui.gallery.GalleryPreviewDelegate
import app.album.guide.CleanupConfirmDialog
import app.gallery.recycled.RecycledRepository
import app.gallery.recycled.RecycledViewModel
import app.ui.base3.BindingActivity
import app.ui.base3.EventViewModel
import app.adapter.ItemAdapter
import app.text.codec.keyed.KeyedDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/gallery/preview")
class PreviewActivity : BindingActivity<CleanupxActivityPreviewBinding, RecycledViewModel>() {
    override fun getLayoutId(): Int {
        return LayoutIds.cleanupx_activity_preview
    }

    /**
     * ViewModelProvider scoped to this activity hands back the same RecycledViewModel across
     * configuration changes, so the factory and repository over the gallery DAO are only used when
     * no instance exists yet.
     */
    override fun createViewModel(): RecycledViewModel {
        return ViewModelProvider(this,
            RecycledViewModel.Factory(
                RecycledRepository(GalleryDataBase.gDataBase.galleryDao())
            )
        )[RecycledViewModel::class.java]
    }

    /**
     * Backs binding.viewPager; PageEntity items are drawn by the GalleryPreviewDelegate registered
     * in initViews.
     */
    val pagerAdapter = ItemAdapter()
    /**
     * Index into previewItems of the page being shown; launchAsync sends it as the start index and
     * showPreviewDialog reads the page at it.
     */
    var currentPosition = 0
    /**
     * Assigned in initWithBundle and read by initViews for the view model query, so it must be set
     * before initViews runs.
     */
    lateinit var sourceId: String
    /**
     * Stays null when the bundle extra or the parcelable key is absent, because each ?. stops the
     * chain at the first null.
     */
    var previewItem: PageEntity? = null

    var previewItems: MutableList<PageEntity> = ArrayList()
    override fun initWithBundle(bundle: Bundle?) {
        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 233))
        previewItem =
            intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 105))
                ?.getParcelable(StringDecoder.decode(byteArrayOf(), 221))
        val bundleExtra = intent.getBundleExtra(KeyedDecoder.decode(byteArrayOf(), 210))
        // toString() on the nullable result never throws; a missing bundle or key gives the text
        // "null" rather than leaving sourceId uninitialized.
        sourceId = bundleExtra?.getString(StringDecoder.decode(byteArrayOf(), 158)).toString()
    }

    override fun initViews() {
        window.statusBarColor = Color.TRANSPARENT
        // Lets content draw under the transparent status bar, while LAYOUT_STABLE keeps the insets
        // from changing as system bars show or hide.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip drawing into
        // the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }

        val itemDelegate = GalleryPreviewDelegate()
        itemDelegate.itemClickListener = ThumbnailClickListener(this)
        pagerAdapter.register(PageEntity::class.java, itemDelegate)
        // Keeps up to five pages on each side of the current one attached, so nearby pages are not
        // rebuilt on every swipe.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.registerOnPageChangeCallback(PreviewPageCallback(this))
        binding.viewPager.adapter = pagerAdapter

        binding.previewButton.setOnClickListener(PreviewClickListener(this))
        binding.galleryButton.setOnClickListener(GalleryItemClickListener(this))
        binding.closeButton.setOnClickListener(FinishClickListener(this))

        viewModel.getItemsByType(sourceId).observe(
            this,
            PhotoListObserver<PageEntity>(this)
        )
        // Registered after the pager and buttons are wired, so an event arriving later finds the
        // views ready.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy() so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The pages that [launchAsync] built: the page's index and time show. */
    @Subscribe
    fun onPreviewUpdate(event: PreviewUpdateEvent) = updatePreviewPage()

    companion object {
        // Decoded when the class is loaded; the results are not kept.
        init {
            KeyedDecoder.decode(byteArrayOf(), 37)
            StringDecoder.decode(byteArrayOf(), 53)
            StringDecoder.decode(byteArrayOf(), 11)
        }

        @JvmStatic
        fun bindingOf(activity: PreviewActivity): CleanupxActivityPreviewBinding = activity.binding

        @JvmStatic
        fun launchAsync(activity: PreviewActivity) {
            // Runs on the main thread; only the copying inside withContext moves to the IO pool,
            // and the result comes back to the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                val result = withContext(Dispatchers.IO) {
                    val data =
                        activity.previewItems
                    val list = ArrayList<PreviewData.PreviewItem>()
                    // One PreviewItem per page, in list order; an empty previewItems gives an
                    // empty list that still carries currentPosition.
                    data.forEach { camera ->
                        list.add(
                            PreviewData.PreviewItem(
                                PreviewPhoto(
                                    id = camera.id,
                                    sourceId = camera.sourceId,
                                    cleanupType = camera.cleanupType,
                                    path = camera.path,
                                    fullPath = camera.fullPath,
                                    type = camera.type,
                                    state = camera.state,
                                    orientation = camera.orientation,
                                    size = camera.size,
                                    md5 = camera.md5,
                                    formatTime = camera.formatTime,
                                    createTime = camera.createTime,
                                    duration = camera.duration,
                                    lastModified = camera.lastModified
                                )
                            )
                        )
                    }

                    // The index is read when the IO block runs; with five pages and
                    // currentPosition 2, the event starts at the third page.
                    PreviewData(list = list, index = activity.currentPosition)
                }
                PreviewUpdateEvent(result).postEvent()
            }
        }

        @JvmStatic
        fun showPreviewDialog(
            activity: PreviewActivity,
            message: String,
            onDelete: () -> Unit,
            onAction: () -> Unit
        ) {
            // currentPosition must be a valid index into previewItems; with an empty list this
            // call throws before any dialog is built.
            val showItem =
                arrayListOf(activity.previewItems[activity.currentPosition])
            val dialog = CleanupConfirmDialog()
            dialog.setData(showItem, message)
            // Both callbacks go to the dialog together as one listener object.
            dialog.listener = PairedActionCallback(onDelete, onAction)
            dialog.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 157))
        }
    }
}
