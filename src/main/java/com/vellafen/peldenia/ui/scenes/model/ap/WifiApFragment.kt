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
import com.base.frame.app.core.anim.ItemChangeAnimator
import com.base.frame.app.core.helper.StepRunner
import com.base.frame.app.core.livedata.state.PendingState
import com.base.frame.app.core.livedata.state.SuccessState
import com.base.frame.app.core.plugin.AppLibPluginImpl
import com.base.frame.app.core.plugin.PluginHostActivity
import app.ui.span.SpanBuilder
import com.lib.common.callback.ValueConsumer
import com.lib.scenes.R
import com.lib.scenes.databinding.ScenesLayoutApShareBinding
import com.lib.scenes.entity.ApShareItem
import com.lib.scenes.ui.scene.SceneViewModel
import com.lib.scenes.ui.scene.SceneViewModelFactory
import app.scenes.ui.setting.WifiApViewModel
import com.lib.scenes.ui.scene.model.ap.WriteSettingsDialog
import com.lib.scenes.ui.scene.model.ap.WriteSettingsHelper
import com.vellafen.peldenia.ui.LottieFragment
import strings.cipher.StringCipher
import com.toolkit.android.common.ext.util.addStep
import com.toolkit.android.common.ext.util.logMessage
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import o00ooo.oo0OoOOO.o0oooo
import kotlin.coroutines.resume

class WifiApFragment : LottieFragment<ScenesLayoutApShareBinding, SceneViewModel>() {

    companion object {
        init {
            o0oooo.oOOoOo00(byteArrayOf(), 90)
        }
    }

    private val viewModelLazy: Lazy<WifiApViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java)
    }

    // Holds the write-settings helper, or null when the permission is already granted
    private var writeSettingsHelper: Any? = null
    internal var resultConsumer: ValueConsumer<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.scenes_layout_ap_share

    private val adapterLazy: Lazy<com.base.frame.app.core.adapter.ItemListAdapter> = lazy(AdapterFactory)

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
        mModel.sceneState.observe(this, Observer {
            mBinding.toolbar.title = mModel.getSceneInfo().title
        })
        mBinding.toolbar.title = mModel.getSceneInfo().title
        mBinding.toolbar.setNavigationOnClickListener {
            (activity as? PluginHostActivity)?.finishPage()
        }
    }

    override fun startAnim(callback: ValueConsumer<Boolean>) {
        mModel.playStartAnim(mBinding.lottieView, callback)
    }

    override fun onAnimResult(result: Boolean) {
        resultConsumer?.accept(result)
    }

    override fun runningAnim(callback: ValueConsumer<Boolean>) {
        mModel.playRunningAnim(mBinding.lottieView, callback)
        // Steps run one after another; each one resumes its continuation when done
        StepRunner.runner(scope) { runner ->
            runner.failAction = Runnable {
                logMessage(o0oooo.oOOoOo00(byteArrayOf(), 247))
                callback.accept(false)
            }
            runner.completeAction = Runnable {
                mModel.playEndAnim(mBinding.lottieView, callback)
            }
            addStep(runner) { continuation ->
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
            addStep(runner) { continuation ->
                viewModelLazy.value.writeSettingsTask?.run()
                viewModelLazy.value.writePermission.observe(this, Observer { state ->
                    if (state is SuccessState<*>) {
                        continuation.resume(true)
                    }
                })
            }
            addStep(runner) { continuation ->
                mModel.getSceneConfig().onStartListener?.invoke(true)
                val items = listOf(
                    ApShareItem(0, title = StringCipher.decode(byteArrayOf(), 203)),
                    ApShareItem(0, title = o0oooo.oOOoOo00(byteArrayOf(), 53)),
                    ApShareItem(0, title = StringCipher.decode(byteArrayOf(), 152))
                )
                viewModelLazy.value.shareItems.setValue(SuccessState(items))

                val view = mBinding.recyclerView
                view.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                var animator: SimpleItemAnimator = ItemChangeAnimator()
                val itemAnimator = view.itemAnimator
                if (itemAnimator is ItemChangeAnimator) {
                    animator = itemAnimator
                } else {
                    view.itemAnimator = animator
                }
                animator.supportsChangeAnimations = false
                view.itemAnimator = null
                view.adapter = adapterLazy.value

                viewModelLazy.value.shareItems.observe(this, Observer {
                    adapterLazy.value.notifyDataSetChanged()
                })
                continuation.resume(true)
            }
            addStep(runner) { continuation ->
                scope.launch {
                    continuation.resume(true)
                }
            }
        }
    }

    override fun stopAnim(callback: ValueConsumer<Boolean>) {
        mModel.playStopAnim(mBinding.lottieView, callback)
    }

    override fun getViewModel(): SceneViewModel {
        return ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(SceneViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val viewModel = viewModelLazy.value
        viewModel.writePermission.setValue(PendingState(false))
        var helper: WriteSettingsHelper? = null
        if (Build.VERSION.SDK_INT >= 23) {
            val application = AppLibPluginImpl.baseAppComponent.application()
            if (!Settings.System.canWrite(application)) {
                val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    viewModel.writePermission.setValue(SuccessState(result.resultCode == Activity.RESULT_OK))
                }
                helper = WriteSettingsHelper(application, settingsLauncher)
                viewModel.writeSettingsTask = helper
            } else {
                viewModel.writePermission.setValue(SuccessState(true))
            }
        } else {
            viewModel.writePermission.setValue(SuccessState(true))
        }
        writeSettingsHelper = helper
    }

}
