/*
 * Runs the hotspot-sharing page as a chain of steps framed by Lottie animations. onAttach checks
 * whether the app may write system settings and, if it may not, prepares a launcher for the
 * settings screen. observeData then plays the running animation and runs four steps in order: ask
 * for the permission through a dialog, open settings and wait for the result, fill the list with
 * three share items, and pass control to AdStatusNotifier. Permission state lives in the
 * activity-scoped WifiApViewModel, so onAttach must run before the steps read it.
 */
package com.vellafen.peldenia.ui.scenes.model.ap

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.DefaultItemAnimator
import common.ui.frame.page.fragment.runner.AdLoadContinuation as StepRunner
import app.result.Resource.Loading as PendingState
import app.result.Resource.Success as SuccessState
import app.base.core.di.component.holder.AppComponentHolder as AppLibPluginImpl
import host.loader.entry.ScenesContainerActivity as PluginHostActivity
import app.ui.span.SpanBuilder
import androidx.core.util.Consumer
import com.lib.scenes.R
import com.lib.scenes.databinding.ScenesLayoutApShareBinding
import com.lib.scenes.entity.ApShareItem
import com.app.peldenia.ui.scenes.AdLoadingViewModel2 as SceneViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory as SceneViewModelFactory
import app.scenes.ui.setting.AdStatusNotifier
import app.scenes.ui.setting.ResultObserver
import app.scenes.ui.setting.WifiApViewModel
import app.scenes.ui.setting.ScenesSettingDialog as WriteSettingsDialog
import app.scenes.ui.setting.AppDetailsSettingsRunnable as WriteSettingsHelper
import com.vellafen.peldenia.ui.LottieFragment
import strings.cipher.StringCipher
import common.ext.steps.chain.fragment.step.addStep
import app.core.log.showEventLog as logMessage
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import o00ooo.oo0OoOOO.o0oooo
import kotlin.coroutines.resume

class WifiApFragment : LottieFragment<SceneViewModel, ScenesLayoutApShareBinding>() {

    companion object {
        init {
            o0oooo.oOOoOo00(byteArrayOf(), 90)
        }

        /** The page, reporting its result (whether the hotspot steps went through) to [consumer]. */
        fun newInstance(consumer: Consumer<Boolean>) = WifiApFragment().apply { resultConsumer = consumer }

        // The page's hotspot model and binding, as the observers of app.scenes.ui.setting read them
        fun requireViewModel(fragment: WifiApFragment): WifiApViewModel = fragment.viewModelLazy.value

        fun binding(fragment: WifiApFragment): ScenesLayoutApShareBinding = fragment.mBinding
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this model; onAttach
     * forces its creation first.
     */
    private val viewModelLazy: Lazy<WifiApViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java)
    }

    // Holds the write-settings helper, or null when the permission is already granted
    private var writeSettingsHelper: Any? = null
    /**
     * Set only through newInstance; onVisibilityChanged forwards its result here.
     */
    internal var resultConsumer: Consumer<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.scenes_layout_ap_share

    /**
     * Created on first use, so the binder is registered once per fragment.
     */
    internal val adapterLazy: Lazy<app.adapter.ItemAdapter> = lazy(AdapterFactory)

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        val text = o0oooo.oOOoOo00(byteArrayOf(), 205)
        val spannable = SpanBuilder.highlight(
            text,
            arrayOf(o0oooo.oOOoOo00(byteArrayOf(), 222)),
            Color.parseColor(o0oooo.oOOoOo00(byteArrayOf(), 57))
        )
        mBinding.headerLayout.tipText.text = spannable
        // Refreshes the toolbar title whenever the scene state changes.
        mModel.sceneState.observe(this, Observer {
            mBinding.toolbar.title = mModel.getSceneInfo().title
        })
        // Sets the title right away instead of waiting for the first state change.
        mBinding.toolbar.title = mModel.getSceneInfo().title
        mBinding.toolbar.setNavigationOnClickListener {
            (activity as? PluginHostActivity)?.finishPage()
        }
    }

    override fun onBindData(callback: Consumer<Boolean>) {
        mModel.playStartAnim(mBinding.lottieView, callback)
    }

    override fun onVisibilityChanged(result: Boolean) {
        resultConsumer?.accept(result)
    }

    override fun observeData(callback: Consumer<Boolean>) {
        mModel.playRunningAnim(mBinding.lottieView, callback)
        // Steps run one after another; each one resumes its continuation when done
        StepRunner.runner(scope) { runner ->
            runner.failAction = Runnable {
                logMessage(o0oooo.oOOoOo00(byteArrayOf(), 247))
                callback.accept(false)
            }
            // Runs after the last step and plays the end animation with the same callback.
            runner.completeAction = Runnable {
                mModel.playEndAnim(mBinding.lottieView, callback)
            }
            // writeSettingsHelper is null when the permission is already granted or the SDK is
            // below 23, so this step passes at once. Otherwise the dialog's result code becomes a
            // boolean, and only RESULT_OK counts as true.
            addStep(this, runner) { continuation ->
                if (writeSettingsHelper == null) {
                    continuation.resume(true)
                } else {
                    val bundle = Bundle()
                    val dialog = WriteSettingsDialog()
                    dialog.arguments = bundle
                    val observable = dialog.showForResult(childFragmentManager, o0oooo.oOOoOo00(byteArrayOf(), 198))
                        .map { resultCode -> resultCode == Activity.RESULT_OK }
                    observable.subscribeBy(onNext = { granted ->
                        continuation.resume(granted)
                    })
                }
            }
            // writeSettingsTask is set only when onAttach found the permission missing, so the
            // safe call skips the launch otherwise. The observer skips the Pending value set in
            // onAttach and resumes only on a Success value; data must be exactly true. When the
            // permission was already granted, the Success(true) set in onAttach is the current
            // value, so the step can finish without opening settings.
            addStep(this, runner) { continuation ->
                viewModelLazy.value.writeSettingsTask?.run()
                viewModelLazy.value.writePermission.observe(this, Observer { state ->
                    if (state is SuccessState<*>) {
                        continuation.resume(state.data == true)
                    }
                })
            }
            // Tells the scene config that the page has started, then publishes the three rows
            // before the list observer is attached.
            addStep(this, runner) { continuation ->
                mModel.getSceneConfig().onStartListener?.invoke(true)
                val items = listOf(
                    ApShareItem(0, title = StringCipher.decode(byteArrayOf(), 203)),
                    ApShareItem(0, title = o0oooo.oOOoOo00(byteArrayOf(), 53)),
                    ApShareItem(0, title = StringCipher.decode(byteArrayOf(), 152))
                )
                viewModelLazy.value.shareItems.setValue(SuccessState(items))

                val view = mBinding.recyclerView
                view.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // Keeps the view's existing DefaultItemAnimator, or installs a new one, so that
                // change animations can be turned off on it.
                var animator: SimpleItemAnimator = DefaultItemAnimator()
                val itemAnimator = view.itemAnimator
                if (itemAnimator is DefaultItemAnimator) {
                    animator = itemAnimator
                } else {
                    view.itemAnimator = animator
                }
                animator.supportsChangeAnimations = false
                view.itemAnimator = null
                view.adapter = adapterLazy.value

                // Each emission goes through ResultObserver and then redraws the whole list. The
                // value set above is already stored, so the first rows arrive as soon as the
                // lifecycle is active.
                viewModelLazy.value.shareItems.observe(this, Observer {
                    ResultObserver<List<ApShareItem>>(this).onChanged(it)
                    adapterLazy.value.notifyDataSetChanged()
                })
                // Resumes without waiting for the list to draw.
                continuation.resume(true)
            }
            addStep(this, runner) { continuation ->
                scope.launch {
                    // Passes the continuation on, so this step does not resume it here.
                    AdStatusNotifier(this@WifiApFragment, continuation)()
                }
            }
        }
    }

    override fun bindContent(callback: Consumer<Boolean>) {
        mModel.playStopAnim(mBinding.lottieView, callback)
    }

    override fun getViewModel(): SceneViewModel {
        // Uses the factory and the activity scope, so this page shares the scene model with its
        // host activity.
        return ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(SceneViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val viewModel = viewModelLazy.value
        // Resets the state to Pending so that a Success value left by an earlier page in this
        // activity cannot complete the second step.
        viewModel.writePermission.setValue(PendingState(false))
        var helper: WriteSettingsHelper? = null
        // Settings.System.canWrite exists only from API 23; on older versions the write-settings
        // permission is treated as granted.
        if (Build.VERSION.SDK_INT >= 23) {
            val application = AppLibPluginImpl.baseAppComponent.application()
            if (!Settings.System.canWrite(application)) {
                // Registered during attach, because the launcher must be registered before the
                // fragment is created. The callback ignores the result code and checks canWrite
                // again when the user returns from settings.
                val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    viewModel.writePermission.setValue(SuccessState(Settings.System.canWrite(application)))
                }
                helper = WriteSettingsHelper(application, settingsLauncher)
                viewModel.writeSettingsTask = helper
            } else {
                viewModel.writePermission.setValue(SuccessState(true))
            }
        } else {
            viewModel.writePermission.setValue(SuccessState(true))
        }
        // Non-null only when the permission was missing on API 23 or later; the first step reads
        // this to decide whether to show the dialog.
        writeSettingsHelper = helper
    }

}
