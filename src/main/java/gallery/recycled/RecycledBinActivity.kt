/*
 * Shows recycled pages in two tabs, each backed by a RecycledFragment, with restore and delete
 * buttons that act on the items of the selected type. recycledItems is the source list:
 * refreshItems splits it by isPageFile into imageItems and videoItems, then enables or dims both
 * buttons. Any assignment to mediaType reruns refreshItems. initViews wires the tabs, pager,
 * button listeners and an observer on the shared itemsLiveData. onDestroy resets that LiveData to
 * an empty list.
 */
package gallery.recycled

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base3.BindingActivity
import app.gallery.ListChangeObserver
import app.gallery.PageChangeListener
import app.cleanup.gallery.R
import app.gallery.RecycledFragment
import app.gallery.SelectionDialogClickListener
import app.gallery.TabPagerAdapter
import app.db.entity2.PageEntity
import app.cleanup.gallery.databinding.RecycledBinding
import app.gallery.recycled.RecycledRepository
import app.gallery.recycled.RecycledViewModel
import app.gallery.cleanup.ItemListHolder as GalleryStoreHolder
import app.util.text.codec.bytes.ByteStringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.`RecycledActivity$registerListener$1`
import com.vellafen.gallery.datebase.GalleryDataBase
import lib.strings.StringDecoder
import kotlin.properties.Delegates

@Route(path = "/gallery/recycled")
class RecycledBinActivity : BindingActivity<RecycledBinding, RecycledViewModel>() {

    /**
     * Source list for refreshItems; its contents decide the button state and are never split while
     * it is empty.
     */
    val recycledItems: MutableList<PageEntity> = mutableListOf()
    /**
     * Holds entries whose isPageFile is true; rebuilt from recycledItems on each non-empty
     * refresh.
     */
    val imageItems: MutableList<PageEntity> = mutableListOf()
    val videoItems: MutableList<PageEntity> = mutableListOf()

    // 类型变化时刷新按钮状态
    var mediaType: String by Delegates.observable(StringDecoder.decode(byteArrayOf(), 81)) { _, _, _ ->
        refreshItems()
    }

    /**
     * Sets clickability and opacity together, so disabled buttons ignore taps and show at half
     * opacity (0.5f) instead of 1f.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.apply {
                restoreButton.isClickable = true
                deleteButton.isClickable = true
                restoreButton.alpha = 1f
                deleteButton.alpha = 1f
            }
        } else {
            binding.apply {
                restoreButton.isClickable = false
                deleteButton.isClickable = false
                restoreButton.alpha = 0.5f
                deleteButton.alpha = 0.5f
            }
        }
    }

    override fun initViews() {
        binding.toolbarLayout.toolbar.run {
            title = StringDecoder.decode(byteArrayOf(), 220)
            setNavigationOnClickListener {
                finish()
            }
        }
        window.run {
            // 状态栏透明，布局延伸到状态栏下方
            statusBarColor = 0
            // These flags let the layout extend under the transparent status bar while keeping
            // stable insets.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Cutout mode exists only from API 28 (P), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp: WindowManager.LayoutParams = attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES // 设置缺口模式：短边
                // Assigning the modified params back to attributes is what applies the new cutout
                // mode to the window.
                attributes = lp
            }
        }
        // Fragments are added in the same order as tabTitles, so page index and tab index match.
        val fragments = arrayListOf<Any>()
        val tabTitles = mutableListOf<String>().apply {
            add(StringDecoder.decode(byteArrayOf(), 163))
            add(ByteStringDecoder.decode(byteArrayOf(), 72))
        }
        binding.tabLayout.run {
            for (title in tabTitles) {
                addTab(newTab().apply {
                    text = title
                })
            }
        }
        fragments.add(RecycledFragment.newInstance(StringDecoder.decode(byteArrayOf(), 94)))
        fragments.add(RecycledFragment.newInstance(StringDecoder.decode(byteArrayOf(), 255)))
        binding.viewPager.adapter =
            TabPagerAdapter(
                this,
                fragments,
                tabTitles,
                supportFragmentManager,
                1
            )
        binding.viewPager.addOnPageChangeListener(PageChangeListener(this))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.restoreButton.setOnClickListener(`RecycledActivity$registerListener$1`(this))
        binding.deleteButton.setOnClickListener(SelectionDialogClickListener(this))

        // Observes with the activity as lifecycle owner, so the observer is removed automatically
        // when the activity is destroyed.
        GalleryStoreHolder.instance.itemsLiveData.observe(this, ListChangeObserver(this))
    }

    /**
     * Example: with two page files and no other entries, imageItems gets 2 and videoItems 0; if
     * mediaType equals the video-side value checked second, the buttons are disabled, otherwise
     * enabled.
     */
    fun refreshItems() {
        // On an empty source list the buttons are disabled and imageItems and videoItems keep
        // their previous contents.
        if (recycledItems.isEmpty()) {
            setButtonsEnabled(false)
        } else {
            // Clearing first keeps repeated refreshes from adding the same entry twice.
            imageItems.clear()
            videoItems.clear()
            for (pageEntity in recycledItems) {
                when {
                    pageEntity.isPageFile -> {
                        imageItems.add(pageEntity)
                    }
                    else -> {
                        videoItems.add(pageEntity)
                    }
                }
            }
            when {
                mediaType == StringDecoder.decode(byteArrayOf(), 210) && imageItems.isEmpty() -> {
                    setButtonsEnabled(false)
                }
                mediaType == StringDecoder.decode(byteArrayOf(), 14) && videoItems.isEmpty() -> {
                    setButtonsEnabled(false)
                }
                else -> {
                    setButtonsEnabled(true)
                }
            }
        }
    }

    // 当前标签页对应的列表
    fun currentItems(): List<PageEntity> {
        // Every mediaType other than the first value, including the initial one, maps to
        // videoItems.
        return when (mediaType) {
            ByteStringDecoder.decode(byteArrayOf(), 169) -> imageItems
            else -> videoItems
        }
    }

    /**
     * Takes no extras from the launching bundle.
     */
    override fun initWithBundle(arguments: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanupx_activity_recycled
    }

    override fun createViewModel(): RecycledViewModel {
        // The factory injects a repository backed by the gallery DAO into the view model.
        val viewModelFactory =
            RecycledViewModel.Factory(RecycledRepository(GalleryDataBase.gDataBase.galleryDao()))
        // ViewModelProvider hands back the same RecycledViewModel for this activity across
        // configuration changes.
        return ViewModelProvider(this, viewModelFactory).get(RecycledViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replaces the shared list with a new empty one, so the holder's observers see no leftover
        // items after this screen closes.
        GalleryStoreHolder.instance.itemsLiveData.value = ArrayList()
    }
}
