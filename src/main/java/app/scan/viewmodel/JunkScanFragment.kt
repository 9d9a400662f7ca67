/*
 * Runs a junk-scan screen through three animated phases: preparing, scanning with a live size
 * readout, and showing the result. It uses two view models: the activity-scoped
 * AdLoadingViewModel2 (mModel) plays the Lottie animations and holds the scene item, while the
 * fragment-scoped ScanResultViewModel holds the scanned items and their total size. initData loads
 * the cached item list into the scan view model. onBindData, observeData and bindContent each
 * toggle the size views and pass their consumer on to an mModel animation call.
 */
package app.scan.viewmodel

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.foundation.base.app.ui.scene.SceneFormatter as MemoryCache
import app.shared.util.format.text.size.SizeFormatter
import app.ui.span.SpanBuilder
import app.clean.process.FragmentSwitcher
import androidx.core.util.Consumer
import app.scenes.junk.R
import com.app.peldenia.ui.scenes.AdLoadingViewModel2
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import app.task.view.TaskFragment as JunkScanDialog
import app.junk.databinding.JunkFragmentBinding
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.peldenia.ui.LottieFragment
import strings.lookup.EncodedStringLookup

class JunkScanFragment : LottieFragment<AdLoadingViewModel2, JunkFragmentBinding>() {


    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 227)
        }
    }

    override fun getLayoutId() = R.layout.scenes_fragment_junk

    /**
     * Scoped to the activity, so any other fragment in that activity using the same provider gets
     * this same instance.
     */
    override fun getViewModel() =
        ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(AdLoadingViewModel2::class.java)

    /**
     * Scoped to this fragment and created on first access, so initData and every later phase work
     * on one instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, ScanResultViewModelFactory()).get(ScanResultViewModel::class.java)
    }

    fun getJunkViewModel() = viewModelLazy.value

    /**
     * Receives the flag forwarded by onVisibilityChanged; while it is null, the flag is dropped.
     */
    var resultCallback: Consumer<Boolean>? = null

    override fun initData() {
        val key = ByteStringDecoder.decode(byteArrayOf(), 9)
        @Suppress("UNCHECKED_CAST")
        val list = MemoryCache.getInstance().get(key) as? List<Nothing>
        getJunkViewModel().setItems(list)
        super.initData()

    }

    override fun initObserver() {
        super.initObserver()
        // Tied to viewLifecycleOwner so updates stop with the view; each emitted size is formatted
        // twice, once for the number and once for the unit text.
        getJunkViewModel().totalSizeData.observe(viewLifecycleOwner) {
            mBinding.sizeText.text = SizeFormatter.formatSize(it)
            mBinding.unitText.text = SizeFormatter.formatDuration(it)
        }
    }

    override fun initView() {
        val text = SpanBuilder.highlight(
            EncodedStringLookup.decode(byteArrayOf(), 195),
            arrayOf<String>(),
            Color.parseColor(EncodedStringLookup.decode(byteArrayOf(), 69))
        )

        mBinding.tipLayout.tipText.text = text

        val viewModel = mModel

        // Observed with the fragment itself as owner rather than viewLifecycleOwner.
        viewModel.sceneLiveData.observe(this, SceneObserver(this))
        run {
            mBinding.toolbarLayout.toolbarRoot.setBackgroundResource(android.R.color.transparent)
            // The toolbar title comes from the scene item held by the activity-scoped view model.
            mBinding.toolbarLayout.toolbar.title = viewModel.sceneItem().sceneName
            mBinding.toolbarLayout.toolbar.navigationIcon = null
        }
    }


    override fun onVisibilityChanged(success: Boolean) {
        resultCallback?.accept(success)
    }


    /**
     * 显示扫描准备
     */
    override fun onBindData(consumer: Consumer<Boolean>) {
        mBinding.run {
            sizeText.visibility = View.GONE
            unitText.visibility = View.GONE
            sizeHintView.visibility = View.GONE
        }
        // The returned tasks are not used here; observeData calls buildLoadTasks again and hands
        // that result to playLoad.
        getJunkViewModel().buildLoadTasks()
        FragmentSwitcher.replace(childFragmentManager, JunkScanDialog(), R.id.task_layout, "")
        mModel.playPrepare(mBinding.lottieView, consumer)
    }


    /**
     * 显示扫描中
     */
    override fun observeData(consumer: Consumer<Boolean>) {
        mBinding.run {
            sizeText.visibility = View.VISIBLE
            unitText.visibility = View.VISIBLE
            sizeHintView.visibility = View.VISIBLE

            mModel.bindAnimation(lottieView, consumer)

            val loadTasks = getJunkViewModel().buildLoadTasks()
            // The finish animation starts once progress reaches max - 1, e.g. at progress 9 when
            // max is 10, and again on any later callback at or above that.
            mModel.playLoad(loadTasks) { max, progress, viewed ->
                if (progress >= max - 1) {
                    mModel.playFinish(mBinding.lottieView, consumer)
                }
            }
        }
    }

    /**
     * 显示扫描结果
     */
    override fun bindContent(consumer: Consumer<Boolean>) {
        mBinding.run {
            sizeText.visibility = View.GONE
            unitText.visibility = View.GONE
            sizeHintView.visibility = View.GONE

            // Number and unit are joined with no separator and read from totalSize directly rather
            // than from the LiveData.
            val value =
                SizeFormatter.formatSize(getJunkViewModel().totalSize) + SizeFormatter.formatDuration(
                    getJunkViewModel().totalSize
                )
            // When scenes are enabled, the subtitle is built with the formatted size value;
            // otherwise it is a fixed decoded string without it.
            mModel.sceneItem().subtitle = if (ScenesManager.getInstance().isSceneEnabled()) {
                val builder = StringBuilder()
                StringHelper.appendEncoded(byteArrayOf(), 229, builder, value)
                StringHelper.buildEncoded(byteArrayOf(), 253, builder)
            } else {
                EncodedStringLookup.decode(byteArrayOf(), 234)
            }

            mModel.showCleanAnimation(lottieView, consumer)
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
