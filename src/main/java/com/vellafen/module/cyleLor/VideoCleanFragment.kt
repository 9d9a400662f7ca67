/*
 * A screen with two CyleLorFragment pages in a ViewPager, linked to a TabLayout that uses custom
 * tab views, and two buttons that act on SelectionStore's current selection. The delete-selected
 * button logs an event and shows a confirm dialog; on confirm it shows loading and runs a
 * CleanListLoader. The clean-all button logs an event, shows loading and runs CleanFilesJob,
 * DelayedFinishJob and HideLoadingJob in that order through a StepRunner. Those steps call back
 * into this fragment's viewScope, showLoading and hideLoading.
 */
package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base3.BaseFragment
import com.cleaner.cleanup.R
import com.cleaner.cleanup.databinding.CleanupFragmentVideoCleanBinding
import app.ui.popup.TabPagerAdapter
import app.gallery.remove.RemoveManager
import app.hotspot.selection.SelectionStore
import app.ui.common.TabDialogHelper
import app.download.tracking.EventTracker
import app.clean.document.ui.ClearAllAction
import app.clean.document.ui.ClearSelectedAction
import app.clean.document.ui.CleanListLoader
import app.clean.document.ui.EmptyStateObserver
import app.clean.document.ui.CyleLorFragment
import com.cleaner.module.ui.PageChangeListener
import app.clean.document.ui.ResultObserver
import app.clean.document.ui.TxTabSelectListener
import app.clean.document.ui.VideoCleanAction
import app.clean.document.ui.VideoCleanScanAction
import app.viewmodel.FilterViewModel
import common.ui.frame.page.fragment.runner.AdLoadContinuation as StepRunner
import app.clean.document.ui.mode
import com.vellafen.module.widget.TxTab
import app.util.text.codec.TextCodec
import kotlinx.coroutines.launch
import o00ooo.oo0OoOOO.o0oooo

class VideoCleanFragment : BaseFragment<CleanupFragmentVideoCleanBinding, FilterViewModel>() {

    /**
     * The value must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaHelper: RemoveManager

    lateinit var actionEvent: () -> Unit

    private var tx: Runnable? = null
    var onDone: (() -> Unit)? = null
    /**
     * Exposes the base class's mBinding through a public getter.
     */
    val binding get() = mBinding
    /**
     * The custom tab views, where index i is applied to page i in initView.
     */
    var tabs = mutableListOf<TxTab>()
    var tabFactory = TabDialogHelper()


    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_video_clean
    }

    override fun getViewModel(): FilterViewModel {
        // The activity is the owner here, so every request made this way from the same activity
        // returns the same FilterViewModel.
        return ViewModelProvider(requireActivity(), FilterViewModel.Factory()).get(FilterViewModel::class.java)
    }
    override fun initData() {
        // The fragment is the lifecycle owner, so both observers are removed once the fragment is
        // destroyed.
        SelectionStore.instance.liveSelection.observe(this, EmptyStateObserver(this))
        mModel.dismissAction
            .observe(this, ResultObserver(this))
    }


    companion object {
        const val DEFAULT_TAB = 0

        /**
         * A static accessor for a fragment's mModel.
         */
        fun requireModel(fragment: VideoCleanFragment): FilterViewModel = fragment.mModel
    }

    override fun initView() {
        val list = ArrayList<Fragment>()
        // The order the pages are added sets their index: page 0 gets the first id set and true,
        // and page 1 gets the second id set and false.
        list.add(CyleLorFragment.newInstance(tabFactory.getIdsOne(), true, o0oooo.oOOoOo00(byteArrayOf(), 132)))
        list.add(CyleLorFragment.newInstance(tabFactory.getIdsTwo(), false, TextCodec.decode(byteArrayOf(), 217)))
        mBinding.viewPager.let {
            it.adapter = TabPagerAdapter(list, childFragmentManager)
            it.addOnPageChangeListener(PageChangeListener(this))
        }
        mBinding.tabLayout.addOnTabSelectedListener(TxTabSelectListener())
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        // This is 2 with the adapter set above, and it falls back to 0 when there is no adapter.
        val length = mBinding.viewPager.adapter?.count ?: 0

        // tabs[0] and tabs[1] must match pages 0 and 1, because the loop below reads tabs[i] for
        // each page. A page count larger than tabs.size would throw IndexOutOfBoundsException.
        tabs.add(tabFactory.createTab(o0oooo.oOOoOo00(byteArrayOf(), 67), tabFactory.createItems(ClearAllAction(this), ClearSelectedAction(this))))
        tabs.add(tabFactory.createTab(TextCodec.decode(byteArrayOf(), 76), tabFactory.createTabItems(VideoCleanScanAction(this), VideoCleanAction(this))))

        //这里请注意索引是从0开始的不要越界了
        for (i in 0 until length) {
            // 获取 TabLayout 对应位置的 Tab
            val tab = mBinding.tabLayout.getTabAt(i)
            // 应用自定义 tab
            tab?.run { setCustomView(tabs[i]) }
        }

        // With a limit of 2 and only two pages, both pages stay created while the user switches
        // between them.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.currentItem = DEFAULT_TAB

        /**
         * 开始删除选择的视频
         */
        mBinding.deleteSelectedButton.setOnClickListener {
            val mSelected = SelectionStore.instance.selected
            // When nothing is selected, the button logs no event and shows no dialog.
            if (mSelected.isEmpty()) return@setOnClickListener

            val type = mModel.mode
            // A mode of 2 or 4 gets its own tag, and any other value, such as 0, takes the third
            // tag.
            val selectedTag = when (type) {
                2 -> o0oooo.oOOoOo00(byteArrayOf(), 1)
                4 -> o0oooo.oOOoOo00(byteArrayOf(), 53)
                else -> TextCodec.decode(byteArrayOf(), 155)
            }
            EventTracker.logEvent(TextCodec.decode(byteArrayOf(), 41), selectedTag)
            // The first lambda runs on confirm and the second on cancel. The mode is read again
            // inside each lambda, so the tag reflects the mode at the moment the user answers.
            tabFactory.showDialog(requireActivity(), mSelected, {
                /**
                 * 埋点
                 */
                val confirmTag = when (mModel.mode) {
                    2 -> o0oooo.oOOoOo00(byteArrayOf(), 1)
                    4 -> o0oooo.oOOoOo00(byteArrayOf(), 53)
                    else -> TextCodec.decode(byteArrayOf(), 155)
                }
                EventTracker.logEvent(o0oooo.oOOoOo00(byteArrayOf(), 90), confirmTag)

                showLoading(o0oooo.oOOoOo00(byteArrayOf(), 76))
                setCanceledOnTouchOutside(false)
                val task = CleanListLoader(this)
                tx = task
                // The loader is stored in tx before it runs.
                task.run()
            }, {
                val cancelTag = when (mModel.mode) {
                    2 -> o0oooo.oOOoOo00(byteArrayOf(), 1)
                    4 -> o0oooo.oOOoOo00(byteArrayOf(), 53)
                    else -> TextCodec.decode(byteArrayOf(), 155)
                }
                EventTracker.logEvent(o0oooo.oOOoOo00(byteArrayOf(), 161), cancelTag)
            }, o0oooo.oOOoOo00(byteArrayOf(), 50))

        }
        mBinding.cleanAllButton.setOnClickListener {
            val mSelected = SelectionStore.instance.selected
            // This has the same empty-selection guard as the delete button.
            if (mSelected.isEmpty()) return@setOnClickListener
            val type = mModel.mode
            val selectedTag = when (type) {
                2 -> o0oooo.oOOoOo00(byteArrayOf(), 1)
                4 -> o0oooo.oOOoOo00(byteArrayOf(), 53)
                else -> TextCodec.decode(byteArrayOf(), 155)
            }
            EventTracker.logEvent(TextCodec.decode(byteArrayOf(), 125), selectedTag)

            showLoading(TextCodec.decode(byteArrayOf(), 223))
            setCanceledOnTouchOutside(false)

            // 依次执行：删除文件 -> 延迟刷新loading -> 隐藏loading
            val runner = StepRunner(null)
            runner.add(CleanFilesJob(this, mSelected))//进行真实世界的文件删除操作
            runner.add(DelayedFinishJob(this))//延迟加载loading界面
            runner.add(HideLoadingJob(this))
            // runner.run() suspends, so it is launched in scope rather than called directly from
            // the click listener.
            scope.launch { runner.run() }
        }
    }

}
