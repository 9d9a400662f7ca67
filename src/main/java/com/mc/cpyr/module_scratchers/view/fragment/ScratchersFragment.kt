/*
 * Runs the scratch-card screen by tying an activity-scoped view model to the views of one
 * data-binding layout. LiveData observers feed the marquee, open queued reward dialogs or an
 * ad-backed award flow, and drive an animated gold counter. A throttled button sends a request
 * whose result is handled outside this class. When the Lottie scratch animation ends, the listener
 * uses up one page, picks the next award from the pool and saves the updated record. goldAmount,
 * valueAnim and the shared coin MediaPlayer carry state between updateGold calls, and initLayout
 * must run before updateGold can animate.
 */
package com.mc.cpyr.module_scratchers.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import lib.strings.StringDecoder
import app.base.core.di.component.holder.baseAppComponent
import app.log.Logger
import app.base.core.framework.net.api.ApiClient
import app.base.framework.request.rx.ApiRequest
import app.base.framework.request.rx.RequestParams
import app.ad.reward.RewardAdLoader as AwardDialogLauncher
import app.ui.base.BaseViewModel
import app.game.core.common.base.BaseFragment as BaseVmFragment
import app.ui.base.MessageEvent as ToastEvent
import app.game.scratch.common.dialog.BonusDialog
import app.game.scratch.common.dialog.CountDialog
import app.game.scratch.common.dialog.DialogQueue
import app.game.scratch.common.dialog.RewardDialog
import app.game.scratch.common.ext.startScaleAnim
import app.game.core.common.network.NetworkState
import app.game.scratch.common.user.account.UserAccount
import app.game.core.common.util.ModelTracker as GameModelHolder
import app.model.config.PageConfig
import app.game.core.common.util.SoundPlayer
import app.animation.transition.DateUtils as TimeUtils
import app.animation.transition.TransitionHelper as ViewFlyHelper
import app.animation.tween.ValueAnimatorTween as AccelerateLiveDataAnim
import app.animation.tween.ObjectAnimatorAnimation as BounceLiveDataAnim
import app.animation.tween.AnimatorSetTween as DecelerateLiveDataAnim
import app.animation.tween.ObjectAnimatorTween as LinearLiveDataAnim
import app.animation.tween.BaseAnimation as LiveDataAnim
import app.marquee.anim.MarqueeStartTask
import app.animation.transition.LottieOverlay
import app.model.config.PageConfig as ScratchRecord
import app.game.scratch.data.viewmodel.RecordSaveConsumer
import app.game.scratch.data.viewmodel.RecordSaveErrorConsumer
import app.ui.award.AwardViewModel as ScratchersViewModel
import app.game.scratch.module.R
import app.game.scratch.module.databinding.GameScratchFragmentScratchersBinding
import app.scratch.ui.listener.WalletBalanceObserver as AnimValueObserver
import app.scratch.ui.listener.AwardStatusHandler as BigAwardDialogCallback
import app.scratch.ui.listener.FragmentTickCallback as BonusRewardCallback
import app.scratch.ui.listener.FragmentTickAction as ExtraRewardCallback
import app.scratch.ui.listener.ScratchRewardLambda as GoldRewardCallback
import app.scratch.ui.listener.ScratchLayoutListener as OnceBtnLayoutListener
import app.scratch.ui.listener.ScratchCacheResetAction as OnceUnveilResultHandler
import app.scratch.ui.listener.ScratchAnimationEndListener as ScratchPanelFlyCallback
import app.analytics.event.core.EventTracker
import codec.text.TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.game.scratch.common.R as CommonR

@Route(path = "/scratchers/pages/home")
class ScratchersFragment : BaseVmFragment() {


    /**
     * Mirrors the award panel's switch, set by its checked-change listener in initLayout, and is
     * read back through soundOn.
     */
    var isSwitchChecked = false
    /**
     * Stays null until initLayout builds the tween, so an earlier updateGold call skips the count
     * animation.
     */
    var valueAnim: LiveDataAnim? = null
    /**
     * Last balance shown, used as the start value of the next count animation; it begins at 0f, so
     * the first update counts up from zero.
     */
    var goldAmount = 0f
    val soundOn get() = isSwitchChecked
    fun playCoinEffect() = updateGold()
    /**
     * Casts the base binding again on every access; JvmName gives the getter the JVM name
     * scratchBinding.
     */
    @get:JvmName("scratchBinding") val binding get() = requireBinding() as GameScratchFragmentScratchersBinding
    /**
     * A Lazy holder, so the LottieOverlay is only built when its value is first read.
     */
    val stateLazy = lazy { LottieOverlay() }

    private val pageConfig by lazy { PageConfig() }


    /**
     * Needs the binding already created, because every requireBinding call here depends on it;
     * each observer uses this fragment as lifecycle owner.
     */
    override fun initLayout() {
        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 219))
        (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.setVm(viewModel)
        //消息广播
        viewModel.pagesData.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                @Suppress("UNCHECKED_CAST")
                val list = o as ArrayList<String>
                val marqueeView = (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.marqueeView
                // The marquee's own in/out animation ids are read and passed back to the start
                // task unchanged.
                val inAnimResId = marqueeView.inAnim
                val outAnimResId = marqueeView.outAnim
                // An empty list leaves the current marquee messages and animation as they are.
                if (list.isNotEmpty()) {
                    marqueeView.messages = list
                    // Posting queues the start on the view's message queue, so it runs after the
                    // current work instead of inside the observer call.
                    marqueeView.post(MarqueeStartTask(marqueeView, inAnimResId, outAnimResId))
                }
            }
        })
        viewModel.ready.observe(this, BooleanObserver)
        viewModel.awardType.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val type = o as GameAwardType
                val tag = TextDecoder.decode(byteArrayOf(), 111)
                // Reached for only one award in four (see the animation end listener); the loader
                // gets the child fragment manager and a callback holding the award type.
                AwardDialogLauncher.loadAd(tag, childFragmentManager, BigAwardDialogCallback(
                    this@ScratchersFragment,
                    type
                ))
            }
        })
        viewModel.coinReward.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val floatValue = o as Float
                // The coin amount is passed to the callback, and the dialog is shown through the
                // shared DialogQueue on the parent fragment manager.
                dialogQueue().show(CountDialog.newInstance(5), parentFragmentManager,
                    TextDecoder.decode(byteArrayOf(), 239),
                    GoldRewardCallback(
                        this@ScratchersFragment,
                        floatValue
                    )
                )
            }
        })
        viewModel.gemReward.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val floatValue = o as Float
                // Same queued pattern as coins, but the amount goes into the dialog itself rather
                // than the callback.
                dialogQueue().show(RewardDialog.newInstance(
                    floatValue
                ), parentFragmentManager, TextDecoder.decode(byteArrayOf(), 225), ExtraRewardCallback(this@ScratchersFragment))
            }
        })
        viewModel.ticketReward.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val floatValue = o as Float
                dialogQueue().show(BonusDialog.newInstance(floatValue), parentFragmentManager, StringDecoder.decode(byteArrayOf(), 97), BonusRewardCallback(this@ScratchersFragment))
            }
        })


        (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            isSwitchChecked = isChecked
        }
        // The type is fixed, so one tween class is always chosen; the when maps ordinals 0 to 3 to
        // four tween classes and throws for any other.
        val type = AnimType.VALUE
        // Each LiveData the tween exposes is observed by AnimValueObserver with this fragment as
        // owner; the !! throws if a tween passes null.
        val observeBlock = { data: LiveData<*>? ->
            data!!.observe(this, AnimValueObserver<Any>(this))
        }
        // 按动画类型创建金币数值动画
        valueAnim = when (type.ordinal) {
            0 -> LinearLiveDataAnim(this, observeBlock)
            1 -> AccelerateLiveDataAnim(this, observeBlock)
            2 -> DecelerateLiveDataAnim(this, observeBlock)
            3 -> BounceLiveDataAnim(this, observeBlock)
            else -> throw NoWhenBranchMatchedException()
        }

        (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.scratchLottie.addAnimatorListener(scratchAnimListener)

        val onceBtn = (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.onceBtn
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // e.g. taps at 0.0 s, 0.4 s and 1.2 s emit only at 0.0 s and 1.2 s.
        val clicks = onceBtn.clicks().throttleFirst(1L, TimeUnit.SECONDS)
        clicks.subscribeBy(onNext = {
            if (!NetworkState.connected) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.network_cnn_err),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val request = ApiRequest(
                    RequestParams(
                        TextDecoder.decode(byteArrayOf(), 205),
                        TextDecoder.decode(byteArrayOf(), 205)
                    )
                ).toObservable(AndroidSchedulers.mainThread())
                // Results arrive on the main thread, so the handler may touch views directly.
                request.subscribeBy(onNext = OnceUnveilResultHandler(this))
            }
        })

        //通栏
        (requireBinding() as GameScratchFragmentScratchersBinding).header.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onWalletClick() {
                // The activity is finished first; the broadcast goes through the application
                // context, so it does not depend on the finishing activity.
                requireActivity().finish()
                LocalBroadcastManager.getInstance(baseAppComponent.context())
                    .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 147)))
            }

            override fun onBackClick() {
                requireActivity().finish()
            }

        })

        (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.onceBtn
            .addOnLayoutChangeListener(OnceBtnLayoutListener(this))
        (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.onceBtn.startScaleAnim(this)

        // Initial refresh: with goldAmount at 0f the counter animates from zero to the stored
        // balance.
        updateGold()
    }


    /**
     * 刷新金币数值并播放金币音效
     */
    fun updateGold() {
        // Keeps the old value as the animation start, e.g. 120 to 150 animates 120 to 150 over
        // 1000 ms on the award image.
        var tmp = goldAmount
        goldAmount = UserAccount.instance().goldAmount()
        valueAnim?.run {
            start((requireBinding() as GameScratchFragmentScratchersBinding).awardPan.awardImage, 1000L, tmp, goldAmount)
        }

        //播放声音
        val context = requireContext()
        // The MediaPlayer is created once on the application context and kept in
        // SoundPlayer.osoCoin, then reused by every later call.
        if (SoundPlayer.osoCoin == null) {
            SoundPlayer.osoCoin =
                MediaPlayer.create(context.applicationContext, CommonR.raw.libcommon_gold)
        }
        SoundPlayer.osoCoin?.start()
    }

    override fun onResume() {
        super.onResume()
        // Sets the current model to SCRATCH each time the fragment resumes, not only on first
        // display.
        GameModelHolder.setModel(Model.SCRATCH)
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = GameScratchFragmentScratchersBinding.inflate(inflater, container, false)
        return binding
    }
    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Scoped to the activity, so fragments of that activity asking for this class share one
     * instance; NewInstanceFactory needs a no-argument constructor, and first access needs an
     * attached activity.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[ScratchersViewModel::class.java]
    }

    /**
     * One queue per fragment, created on first dialogQueue() call and reused for all reward
     * dialogs.
     */
    private val dialogQueueHolder by lazy {
        DialogQueue(this)
    }

    fun dialogQueue() = dialogQueueHolder
    object BooleanObserver : Observer<Any?> {
        override fun onChanged(data: Any?) {
            // Only casts the value; a non-Boolean would throw ClassCastException.
            data as Boolean

        }
    }

    //播放动画结束监听
    val scratchAnimListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}
        // Re-enables the button disabled in onAnimationStart, then uses up one page.
        override fun onAnimationEnd(animation: Animator?) {
            (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.onceBtn.isEnabled = true
            viewModel.run {
                // pageSize is decremented before the test and stays decremented: 1 becomes 0 and
                // continues, 0 becomes -1 and only posts a toast event.
                if (--pageSize < 0) {
                    events.value = ToastEvent(TextDecoder.decode(byteArrayOf(), 171))
                } else {
                    pendingAwards++
                    ready.value = true
                    val type: GameAwardType = getPools().gameAwardPool.value.next()
                    // pendingAwards was just incremented, so counts 1, 2 and 3 apply the reward
                    // directly and count 4 routes it through awardType to the ad flow.
                    if (pendingAwards % 4 == 0) {
                        awardType.value = type
                    } else {
                        applyReward(type)
                    }
                    // The record's page count is updated before serialization so the saved JSON
                    // matches the new pageSize.
                    config.pageCount = pageSize
                    message.value = TextDecoder.decode(byteArrayOf(), 160) + pageSize + ""
                    val key = StringDecoder.decode(byteArrayOf(), 44)
                    val savedRecord = config
                    // If the saved timestamp falls on a different day, the record is reset before
                    // it is serialized, so the reset state is what gets saved.
                    if (TimeUtils.isDifferentDay(savedRecord.timeMillis)) {
                        Logger.tag(TextDecoder.decode(byteArrayOf(), 216)).d(
                            StringDecoder.decode(byteArrayOf(), 29) + ScratchRecord::class.java.simpleName
                                    + TextDecoder.decode(byteArrayOf(), 155)
                        )
                        Logger.tag(TextDecoder.decode(byteArrayOf(), 216)).d(
                            StringDecoder.decode(byteArrayOf(), 62) + savedRecord.timeMillis + StringDecoder.decode(byteArrayOf(), 54)
                                    + System.currentTimeMillis() + StringDecoder.decode(byteArrayOf(), 28)
                        )
                        savedRecord.reset()
                    }
                    val json = baseAppComponent.gson().toJson(savedRecord)
                    // Saved on the io scheduler, results observed on the main thread; the
                    // disposable is registered with the view model through addDisposable.
                    addDisposable(
                        ApiClient.service().saveData(key, json)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RecordSaveConsumer(this), RecordSaveErrorConsumer)
                    )
                }
            }

            (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.scratchLottie.cancelAnimation()
            (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.scratchLottie.progress = 0f
        }

        // Cancelling keeps the button disabled, because only onAnimationEnd re-enables it here.
        override fun onAnimationCancel(animation: Animator?) {}
        // Disabling the button blocks new taps while the scratch animation plays.
        override fun onAnimationStart(animation: Animator?) {
            (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.onceBtn.isEnabled = false
        }

    }


    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * 显示刮奖面板
         */
        @JvmStatic
        fun showScratchPanel(fragment: ScratchersFragment) {
            fragment.run {
                val awardImage = (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.awardImage
                if (awardImage.visibility != View.VISIBLE) {
                    (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.awardImage.visibility = View.VISIBLE
                }

                ViewFlyHelper.animateTransition(
                    (requireBinding() as GameScratchFragmentScratchersBinding).point,
                    (requireBinding() as GameScratchFragmentScratchersBinding).awardPan.awardImage,
                    (requireBinding() as GameScratchFragmentScratchersBinding).header.walletView, 4,
                    ScratchPanelFlyCallback(fragment)
                )
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
