/*
 * Drives a scene's Lottie animation screen from an activity-scoped AdLoadingViewModel2, calling
 * the model's start, loop, content and end animation steps with the notifier it is given. The view
 * is set up with a highlighted title, a transparent toolbar named after the scene, and an observer
 * that reacts to the model's expand state through the header. Binding either embeds a TaskFragment
 * or shows a status line. While the held task runs, the end animation is played once the reported
 * position reaches the last item.
 */
package app.scenes.anim

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.core.util.Consumer
import app.clean.process.FragmentSwitcher
import app.junk.R
import app.junk.databinding.SceneAnimBinding
import com.app.peldenia.ui.scenes.AdLoadingViewModel2
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import app.task.view.TaskFragment
import app.text.StringHelper
import com.vellafen.peldenia.ui.LottieFragment

/**
 * 动画页面
 */
class SceneAnimFragment : LottieFragment<AdLoadingViewModel2, SceneAnimBinding>() {
    private var mListener: Consumer<Boolean>? = null
    override fun getViewModel(): AdLoadingViewModel2 {
        // Scoping to the activity makes fragments of the same activity share one model instance,
        // which the factory creates on the first request.
        return ViewModelProvider(
            requireActivity(),
            AdLoadingViewModelFactory()
        ).get(AdLoadingViewModel2::class.java)
    }

    override fun initData() {
        super.initData()

    }

    override fun initView() {
        var text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 228)
        val toColor = Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 239))
        val spannableString = StringHelper.highlight(text, arrayOf(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 32)), toColor)
        val title = mBinding.header.titleText
        title.text = spannableString
        // Binding to viewLifecycleOwner stops updates once this fragment's view is destroyed, so
        // the observer never touches a stale binding.
        mModel.expandState.observe(viewLifecycleOwner, ContinuationResumeLambda(
                this@SceneAnimFragment))
        mBinding.toolbarLayout.toolbarContainer.setBackgroundResource(android.R.color.transparent)
        val toolbar = mBinding.toolbarLayout.toolbar
        toolbar.title = mModel.getSceneEntity().name
        // Clearing the icon removes the toolbar's navigation button.
        toolbar.navigationIcon = null
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Does nothing while no listener is set.
        mListener?.accept(visible)
    }

    override fun observeData(notifier: Consumer<Boolean>) {
        mModel.playLoopAnim(mBinding.lottieView, notifier)
        // Example: with itemCount 5 the end animation starts when position reaches 4; with
        // itemCount 0 the threshold is -1, so any position triggers it.
        mModel.runTask(mModel.getTaskHolder().getTask()) { itemCount, position, _ ->
            // Finish once the last step has been reached
            if (position >= itemCount - 1) {
                mModel.playEndAnim(mBinding.lottieView, notifier)
            }
        }
    }

    override fun onBindData(notifier: Consumer<Boolean>) {
        val tmpTask = mModel.getTaskHolder().getTask()
        // A held task swaps the status text for the task container and embeds a fresh TaskFragment
        // in task_layout; without one, the status line ends with the scene name and '中'.
        if (null != tmpTask) {
            mBinding.statusText.visibility = View.GONE
            mBinding.taskContainer.visibility = View.VISIBLE
            FragmentSwitcher.showFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        } else {
            mBinding.statusText.visibility = View.VISIBLE
            mBinding.taskContainer.visibility = View.GONE
            val statusText = mBinding.statusText
            statusText.text = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.o0Ooooo0(byteArrayOf(), 76, statusText)
                .append(mModel.getSceneEntity().name)
                .append('中').toString()
        }
        // The start animation runs in both branches, after the visible content is chosen.
        mModel.playStartAnim(mBinding.lottieView, notifier)
    }

    override fun bindContent(notifier: Consumer<Boolean>) {
        val statusText = mBinding.statusText
        // Replaces any status text set during binding, joining a helper result, the scene name and
        // a helper string.
        statusText.text = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOooO0O(byteArrayOf(), 244, statusText)
            .append(mModel.getSceneEntity().name)
            .append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 44)).toString()
        mModel.playContentAnim(mBinding.lottieView, notifier)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_scenes_anim
    }

    // Gives the live-data observer access to the protected binding
    internal fun requireBinding(): SceneAnimBinding = mBinding

    companion object {
        init {
            // Runs once, when the class is first initialized, and its result is discarded.
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 14)
        }
    }
}
