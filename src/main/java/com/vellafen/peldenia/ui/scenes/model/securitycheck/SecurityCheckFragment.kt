/*
 * Shows a check screen that runs a task list through the activity-scoped ScenesViewModel while a
 * Lottie animation plays. Progress and completed-task counts come from a fragment-scoped
 * SecurityCheckViewModel. onBindData loads the tasks, shows TaskFragment in task_layout and
 * initialises the animation. observeData starts playback, runs the tasks and finishes the
 * animation once the last one reports. bindContent writes a completed-count summary into the task
 * data and starts the animation. Every view access goes through bindingOf, so it needs mBinding to
 * be set.
 */
package com.vellafen.peldenia.ui.scenes.model.securitycheck

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import lib.strings.StringDecoder
import app.support.text.codec.core.ResourceStringDecoder
import app.text.StringHelper
import androidx.core.util.Consumer
import com.vellafen.api.model.Consumer3
import app.ui.base3.EventViewModel as BaseViewModel
import app.device.TextStyleUtils
import app.clean.process.FragmentSwitcher
import com.vellafen.peldenia.R
import app.junk.databinding.SecurityCheckBinding
import com.vellafen.peldenia.ui.LottieFragment
import com.app.peldenia.ui.scenes.AdLoadingViewModel2 as ScenesViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory as ScenesViewModelFactory
import app.task.view.TaskFragment
import app.ui.span.SpanBuilder
import java.util.Locale

class SecurityCheckFragment : LottieFragment<BaseViewModel, SecurityCheckBinding>() {

    /**
     * Scoped to this fragment's own store, so it is separate from the activity-wide model that
     * getViewModel returns.
     */
    private val checkViewModel: SecurityCheckViewModel by lazy {
        ViewModelProvider(
            viewModelStore, SecurityCheckFactory()
        )[SecurityCheckViewModel::class.java]
    }

    private var consumer: Consumer<Boolean>? = null

    companion object {
        init {
            ResourceStringDecoder.decode(byteArrayOf(), 119)
        }

        /**
         * A non-null cast, so reading it while mBinding is null or of another binding type throws.
         */
        private inline val SecurityCheckFragment.bindingOf: SecurityCheckBinding
            get() = mBinding as SecurityCheckBinding

        fun bindingOf(owner: SecurityCheckFragment) = owner.bindingOf
    }


    override fun initData() {
        super.initData()
    }

    /**
     * Created with requireActivity(), so every fragment of the same activity shares this model,
     * and it becomes mModel.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(
            requireActivity(), ScenesViewModelFactory()
        )[ScenesViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_security_check
    }

    override fun initObserver() {
        super.initObserver()

        // Each progress value is formatted with the device locale. The result goes to sizeKeywords
        // as the only keyword, with size 36, inside the text that ends in a percent sign.
        checkViewModel.progress.observe(viewLifecycleOwner) {
            val str2Format = String.format(
                Locale.getDefault(),
                ResourceStringDecoder.decode(byteArrayOf(), 11),
                it
            )
            val keywordArray = arrayOf<String?>(str2Format)
            bindingOf.progressText.text =
                TextStyleUtils.sizeKeywords("$str2Format%", keywordArray, 36)
        }
        // The scan line is rebuilt on every change, with the completed count placed between two
        // fixed text pieces.
        checkViewModel.completedTasks.observe(viewLifecycleOwner) {
            bindingOf.scanText.run {
                text = StringHelper.newBuilder(byteArrayOf(), 109, this)
                    .append(ResourceStringDecoder.decode(byteArrayOf(), 162))
                    .append(it)
                    .append(ResourceStringDecoder.decode(byteArrayOf(), 206))
                    .toString()
            }

        }
    }


    override fun initView() {
        val string = SpanBuilder.colorKeywords(
            ResourceStringDecoder.decode(byteArrayOf(), 98),
            emptyArray<String>(),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 84))
        )
        bindingOf.protectLayout.protectText.text = string
        (mModel as ScenesViewModel).status.observe(this, VisibilityObserver<Boolean>(this))


        //背景设为透明
        bindingOf.titleLayout.backgroundView.setBackgroundResource(android.R.color.transparent)

        //标题栏
        val toolbar = bindingOf.titleLayout.toolbar
        // The toolbar shows the shared task data's title and has no navigation icon.
        toolbar.title = (mModel as ScenesViewModel).getTaskData().title
        toolbar.navigationIcon = null
    }


    override fun onVisibilityChanged(status: Boolean) {
        // If consumer is null, the status is dropped.
        consumer?.accept(status)
    }


    override fun observeData(consumer: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playLottie(bindingOf.lottieView, consumer)
        (mModel as ScenesViewModel).runTasks(
            checkViewModel.loadTasks(),
            object :
                Consumer3<Int, Int, Boolean> {
                // The animation finishes once t2 reaches t1 - 1. For example, with t1 = 5 it fires
                // at t2 = 4 or later. With t1 = 0 it fires on the first report.
                override fun accept(t1: Int, t2: Int, t3: Boolean?) {
                    if (t2 >= (t1 - 1)) {
                        (mModel as ScenesViewModel).finishLottie(bindingOf.lottieView, consumer)
                    }
                }
            })


    }

    override fun bindContent(consumer: Consumer<Boolean>) {
        // A count that has not been set yet counts as 0, so the summary then reads zero.
        val completedTasks = checkViewModel.completedTasks.value ?: 0
        val taskNum = completedTasks
        val builder = StringBuilder()
        StringHelper.appendNumber(byteArrayOf(), 78, builder, taskNum)
        val str = builder.append(ResourceStringDecoder.decode(byteArrayOf(), 48)).toString()
        (mModel as ScenesViewModel).getTaskData().summary(str)
        (mModel as ScenesViewModel).startLottie(bindingOf.lottieView, consumer)

    }

    override fun onBindData(consumer: Consumer<Boolean>) {
        // The returned list is discarded here. observeData calls loadTasks again to get the list
        // it passes to runTasks.
        checkViewModel.loadTasks()
        // TaskFragment is placed in task_layout of the child fragment manager, with an empty tag.
        FragmentSwitcher.showFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        (mModel as ScenesViewModel).initLottie(bindingOf.lottieView, consumer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
