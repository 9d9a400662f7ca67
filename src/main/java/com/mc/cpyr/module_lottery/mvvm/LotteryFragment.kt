/*
 * Runs a lottery dial screen whose state lives in the activity-scoped LotteryViewModel. Setup
 * requests config, loads a banner ad, builds a rotation and a value animator, and observes the
 * view model's LiveData. Each start press lowers the remaining count, draws a weighted item into
 * dialResult, advances one prize item's progress and saves the lottery info. The dialResult
 * observer then spins the dial to the sector for the drawn weight. Gold changes from
 * GoldRepository run refreshGold, which animates the shown amount and plays a sound. Reward
 * dialogs are chosen by weight in showRewardDialog.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

import app.util.text.format.StringAppender
import lib.strings.StringDecoder
import app.base.core.di.component.holder.AppComponentHolder as BaseApp
import app.base.core.framework.net.api.ApiClient
import app.core.log.AppLogger as LogPrinter
import app.game.core.common.R as CommonR
import app.game.core.common.ad.AdLoader
import app.game.core.common.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.MessageEvent
import app.game.core.common.data.gold.GoldRepository
import app.libcommon.lottery.redpacket.ui.LotteryRedPacketFragment as CountdownDialog
import app.libcommon.lottery.redpacket.ui.NetworkErrorSnackbar as DialogHelper
import app.libcommon.lottery.redpacket.ui.GiftDialogFragment as LargeRewardDialog
import app.libcommon.lottery.redpacket.ui.LotteryRedPacketSucFragment as MediumRewardDialog
import app.libcommon.lottery.redpacket.ui.AwardSuccessDialog as SmallRewardDialog
import app.game.core.common.network.NetworkState
import app.cache.storage.KvStore
import app.game.core.common.util.GoldFlyAnimator
import app.game.core.common.util.ModelTracker
import app.game.core.common.util.SoundPlayer
import app.animation.tween.ObjectAnimatorTween as AlphaAnimator
import app.animation.tween.BaseAnimation as BaseAnimator
import app.animation.tween.ObjectAnimatorAnimation as RotationAnimator
import app.animation.tween.AnimatorSetTween as ScaleAnimator
import app.animation.tween.ValueAnimatorTween as ValueChangeAnimator
import app.game.core.lottery.R
import putCall.modules.games.lottery.databinding.GameLotteryFragmentDialBinding
import app.game.core.lottery.ui.AdCloseAction
import app.game.core.lottery.ui.GoldFlyEndCallback
import app.game.core.lottery.ui.GoldValueObserver
import app.game.core.lottery.ui.LargeRewardCallback
import app.game.core.lottery.ui.MediumRewardCallback
import app.game.core.lottery.ui.PrizeItemClickListener
import app.game.core.lottery.ui.RotationObserver
import app.game.core.lottery.ui.SmallRewardCallback
import app.game.core.lottery.ui.adapter.prize.PrizeAdapter
import app.game.core.lottery.ui.model.LotteryInfo
import app.game.core.lottery.ui.viewmodel.ConfigConsumer
import app.game.core.lottery.ui.viewmodel.ConfigErrorConsumer
import app.game.core.lottery.ui.viewmodel.LotteryViewModel
import app.toolkit.util.common.WeightRandom
import app.toolkit.util.common.log.DebugLog
import app.util.text.codec.TextCodec

@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment() {

    /**
     * Scoped to the activity rather than the fragment, so the same LotteryViewModel instance
     * outlives view recreation and is returned to any other caller using the activity as owner.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
    }
    val dialogHelper by lazy { DialogHelper(this) }

    /**
     * Both animators are created in initData and set to null in onDestroyView, so start calls made
     * through the safe-call operator after the view is gone do nothing.
     */
    var rotationAnimator: BaseAnimator? = null
    var valueAnimator: BaseAnimator? = null

    //最终位置的信息
    var mFinalResult: WeightRandom.Item<IntRange>? = null

    var selectedIndex = 0

    // 上次显示的金币数
    var lastGold = 0f

    // 转盘当前角度
    var currentAngle = 0f

    var adapter: PrizeAdapter? = null
    var prizeList: List<LotteryInfo.PrizeItem> = ArrayList()

    /**
     * Observers are registered with the fragment as lifecycle owner, so they stop delivering when
     * it is destroyed; the start-button subscription here is not added to any disposable.
     */
    override fun initData() {
        //初始化默认数据
        val vm = viewModel
        vm.logger().d(StringDecoder.decode(byteArrayOf(), 154))
        vm.addDisposable(
            ApiClient.service()
                .fetch(TextCodec.decode(byteArrayOf(), 46))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfigConsumer(vm), ConfigErrorConsumer(vm))
        )
        AdLoader.loadBanner(
            StringDecoder.decode(byteArrayOf(), 169),
            getViewHolderBinding().dialLayout.adContainer,
            this,
            onClose = AdCloseAction.INSTANCE
        )
        //初始化转动动画
        rotationAnimator = createAnimator(AnimType.ROTATION) {
            // The rotation animator hands back its LiveData, observed here so each animation
            // update reaches RotationObserver.
            it.observe(this, RotationObserver(this))
        }
        valueAnimator = createAnimator(AnimType.VALUE) {
            it.observe(this, GoldValueObserver(this))
        }

        //初始化点击事件
        getViewHolderBinding().coinBar.setOnClickListener(LaunchClickListener)

        // Each emission of lotteryInfo builds a fresh PrizeAdapter and a horizontal grid with 3
        // rows, replacing any adapter from an earlier emission, and reattaches the item click
        // listener.
        viewModel.lotteryInfo.observe(this, Observer { info ->
            getViewHolderBinding().dialLayout.residueDegreeView.setAutoNum(info.freeCount)
            getViewHolderBinding().dialLayout.residueDegreeView.setAutoLottery(info.autoLottery)
            //得到奖品集合
            prizeList = info.prizeItems

            adapter = PrizeAdapter(prizeList)
            val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
            getViewHolderBinding().dialLayout.rvPrize.layoutManager = layoutManager
            getViewHolderBinding().dialLayout.rvPrize.adapter = adapter
            adapter?.ooooOO0_4 = PrizeItemClickListener(this)
        })
        viewModel.remainingCount.observe(this, Observer {
            getViewHolderBinding().dialLayout.residueDegreeView.setAutoNum(it)
        })
        // Replaces the fragment's list reference and asks the current adapter to redraw; the
        // adapter itself is not rebuilt here.
        viewModel.prizeItems.observe(this, Observer {
            prizeList = it
            adapter?.notifyDataSetChanged()
        })

        // Keeps the drawn item and spins the dial by its weight; spinByWeight only reacts to
        // weights 15, 25 and 60.
        viewModel.dialResult.observe(this, Observer { result ->
            logger().d(TextCodec.decode(byteArrayOf(), 125) + result.weight)
            mFinalResult = result
            spinByWeight(result.weight, getViewHolderBinding().dialLayout.ivDial)
        })
        // Toggling the switch writes the flag into the current lottery info, if any, and lets the
        // view model persist or republish it.
        getViewHolderBinding().dialLayout.residueDegreeView.setSwitchListener(
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                viewModel.lotteryInfo.value?.autoLottery = isChecked
                viewModel.updateLotteryInfo()
            })
        //抽奖按钮点击，一秒内只响应一次
        getViewHolderBinding().dialLayout.btnStart.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!NetworkState.isConnected) {
                    ToastUtils.show(
                        requireContext(),
                        getString(R.string.network_cnn_err)
                    )
                } else {
                    // The guide overlay is hidden on the first press that passes the network
                    // check.
                    if (getViewHolderBinding().dialLayout.guideView.visibility == View.VISIBLE) {
                        getViewHolderBinding().dialLayout.guideView.visibility = View.GONE
                    }
                    val model = viewModel
                    //抽奖次数
                    val number = model.remainingCount.value ?: 30
                    // Only true when number is 0 or less: the decremented value is stored in
                    // KvStore and a message event is posted instead of drawing.
                    if ((number - 1) < 0) {
                        KvStore.getInstance().mmkv
                            .encode(StringDecoder.decode(byteArrayOf(), 180), number - 1)
                        model.messageEvent.value = MessageEvent(TextCodec.decode(byteArrayOf(), 165))
                    } else {
                        DebugLog.d(StringDecoder.decode(byteArrayOf(), 250))
                        model.apply {
                            remainingCount.value = number - 1
                            //模拟奖品奖池
                            val random = WeightRandom<IntRange>().apply {
                                //权重60%，区间[20,50]
                                add(WeightRandom.Item(IntRange(20, 50)), 60)
                                //权重15%，区间[60,70]
                                add(WeightRandom.Item(IntRange(60, 70)), 15)
                                //权重25%，区间[150,200]
                                add(WeightRandom.Item(IntRange(150, 200)), 25)
                            }
                            // Setting dialResult triggers its observer above, which starts the
                            // spin before the prize progress below is updated.
                            dialResult.value = random.next()
                            lotteryInfo.value?.apply {
                                //剩余免费次数
                                this.freeCount = number - 1
                                //已抽次数
                                val freeAndLimit = this.totalCount - this.freeCount
                                val builder = StringBuilder()
                                StringAppender.appendDecoded(byteArrayOf(), 221, builder, freeAndLimit)
                                logger().d(builder.append(TextCodec.decode(byteArrayOf(), 128)).toString())

                                // Only one prize item advances per draw: draws below 6 move item
                                // 0, below 16 item 1, below 31 item 2, and 31 or more change
                                // nothing.
                                when {
                                    freeAndLimit < 6 -> {
                                        //更改奖品状态
                                        val item = prizeItems[0]
                                        // Completion is set only when progress reaches exactly 5
                                        // on this increment.
                                        if (++item.progress == 5) {
                                            item.completed = true
                                        }
                                        //通知UI更新
                                        model.prizeItems.value = prizeItems
                                    }
                                    freeAndLimit < 16 -> {
                                        val item = prizeItems[1]
                                        if (++item.progress == 10) {
                                            item.completed = true
                                        }
                                        model.prizeItems.value = prizeItems
                                    }
                                    freeAndLimit < 31 -> {
                                        val item = prizeItems[2]
                                        // Progress for item 2 stops growing at 30, while
                                        // completion is flagged when it equals 15.
                                        if (prizeItems[2].progress < 30) {
                                            prizeItems[2].progress++
                                        }
                                        if (item.progress == 15) {
                                            item.completed = true
                                        }
                                        model.prizeItems.value = prizeItems
                                    }
                                }
                            }
                            // Saves whatever lotteryInfo holds after the free count and prize
                            // changes above.
                            saveLotteryInfo(lotteryInfo.value)
                        }
                    }
                }
            })
        // Any change of the gold value, whatever its source, re-runs the count animation and
        // sound.
        GoldRepository.getInstance().goldLiveData().observe(this, Observer<Float> {
            refreshGold()
        })
    }

    /**
     * 按动画类型创建动画
     */
    private fun createAnimator(type: AnimType, block: (LiveData<*>) -> Unit): BaseAnimator =
        when (type.ordinal) {
            // Selection goes by the enum's ordinal, so the order of the AnimType constants decides
            // which class is built; ordinals above 3 throw.
            0 -> RotationAnimator(this, block)
            1 -> ValueChangeAnimator(this) { block(it!!) }
            2 -> ScaleAnimator(this) { block(it!!) }
            3 -> AlphaAnimator(this) { block(it!!) }
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * 金币从中奖位置飞到顶部金币栏
     */
    fun flyGold() {
        // The icon is made visible before GoldFlyAnimator animates from the root layout to the
        // coin bar's coin image, with 4 passed as its count argument.
        if (getViewHolderBinding().goldIcon.visibility != View.VISIBLE) {
            getViewHolderBinding().goldIcon.visibility = View.VISIBLE
        }
        GoldFlyAnimator.fly(
            getViewHolderBinding().rootLayout,
            getViewHolderBinding().goldIcon,
            getViewHolderBinding().coinBar.binding.ivCoin,
            4,
            GoldFlyEndCallback(this)
        )
    }

    /**
     * 按抽中的权重转到对应位置
     * @param weight 抽中项的权重
     */
    fun spinByWeight(weight: Int, view: View) {
        // Each target is four full turns plus the sector angle: 1755 is 4*360+315, 1620 is
        // 4*360+180, and 1710 is 4*360+270. Storing only the remainder keeps the next spin's start
        // angle within 0 to 360, so every spin turns about four times. Any other weight leaves the
        // dial and currentAngle unchanged.
        when (weight) {
            15 -> {
                logger().d(TextCodec.decode(byteArrayOf(), 253))
                animateRotation(view, currentAngle, 1755.0F)
                currentAngle = 315.0F
            }
            25 -> {
                logger().d(TextCodec.decode(byteArrayOf(), 120))
                animateRotation(view, currentAngle, 1620.0F)
                currentAngle = 180.0F
            }
            60 -> {
                logger().d(TextCodec.decode(byteArrayOf(), 47))
                animateRotation(view, currentAngle, 1710.0F)
                currentAngle = 270.0F
            }
        }
    }

    /**
     * 刷新金币数并播放金币音效
     */
    fun refreshGold() {
        // The count animation runs from the last shown value to the repository's current value
        // over 1000 ms; lastGold starts at 0, so the first refresh counts up from zero.
        val oldGold = lastGold
        val newGold = GoldRepository.getInstance().currentGold()
        lastGold = newGold
        valueAnimator?.start(getViewHolderBinding().goldIcon, 1000L, oldGold, newGold)
        val context = requireContext()
        // The MediaPlayer is shared through SoundPlayer and built lazily with the application
        // context; onDestroyView releases it and clears the field, so the next refresh creates a
        // new one.
        if (SoundPlayer.mediaPlayer == null) {
            SoundPlayer.mediaPlayer = MediaPlayer.create(context.applicationContext, CommonR.raw.libcommon_gold)
        }
        SoundPlayer.mediaPlayer?.start()
    }

    /**
     * Requires lotteryInfo to hold a value; with none, the not-null assertion throws.
     */
    fun isAutoLottery(): Boolean {
        val autoLottery = viewModel.lotteryInfo.value?.autoLottery
        return autoLottery!!
    }

    private fun logger() = LogPrinter.tag(LotteryFragment::class.java.simpleName)

    /**
     * 按抽中的权重弹出奖励弹框
     */
    fun showRewardDialog(weight: Int?, amount: Float, count: Int = 5) {
        // Weight 60, the most likely draw, shows the small reward dialog, 15 goes through the
        // countdown flow, 25 shows the large reward dialog, and any other value or null shows
        // nothing.
        if (weight == 60) {
            dialogHelper.showRetrySnackbar(
                SmallRewardDialog.newInstance(amount),
                parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 81),
                SmallRewardCallback(this)
            )
        } else if (weight == 15) {
            showMediumRewardDialog(count, amount)
        } else if (weight == 25) {
            dialogHelper.showRetrySnackbar(
                LargeRewardDialog.newInstance(amount),
                parentFragmentManager,
                TextCodec.decode(byteArrayOf(), 239),
                LargeRewardCallback(this)
            )
        }
    }

    /**
     * Shows the countdown dialog first; its callback result decides what follows. A result of -1
     * opens the medium reward dialog, and any other result restarts the draw when auto lottery is
     * on and then refreshes the gold.
     */
    fun showMediumRewardDialog(count: Int, amount: Float) {
        dialogHelper.showRetrySnackbar(
            CountdownDialog.newInstance(count),
            parentFragmentManager,
            TextCodec.decode(byteArrayOf(), 45)
        ) { result ->
            if (result == -1) {
                dialogHelper.showRetrySnackbar(
                    MediumRewardDialog.newInstance(amount),
                    parentFragmentManager,
                    TextCodec.decode(byteArrayOf(), 99),
                    MediumRewardCallback(this)
                )
            } else {
                if (isAutoLottery()) {
                    // performClick goes through the same throttled click stream, so a second click
                    // within one second of the last accepted one is dropped.
                    getViewHolderBinding().dialLayout.btnStart.performClick()
                }
                refreshGold()
            }
        }
    }

    override fun initLayout() {
        DebugLog.d(TextCodec.decode(byteArrayOf(), 176))
        // Binding the view model lets layout expressions read its LiveData directly.
        getViewHolderBinding().setViewModel(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rotationAnimator = null
        valueAnimator = null
        SoundPlayer.mediaPlayer?.release()
        SoundPlayer.mediaPlayer = null
    }

    override fun onResume() {
        super.onResume()
        // Reports the lottery model on every resume, not only on first display.
        ModelTracker.track(Model.LOTTERY)
    }

    fun animateRotation(target: View, vararg values: Float) {
        // Each rotation lasts 2000 ms; the values are the start and end angles passed by
        // spinByWeight.
        rotationAnimator?.start(target, 2000L, *values)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        // Inflated without attaching to the parent, as the fragment framework requires;
        // getViewHolderBinding relies on this type in its cast.
        val binding = GameLotteryFragmentDialBinding.inflate(inflater, group, false)
        return binding
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * 获取绑定的ViewDataBinding
     * @return ViewDataBinding 的实现类
     */
    private fun getViewHolderBinding(): GameLotteryFragmentDialBinding {
        return getBinding() as GameLotteryFragmentDialBinding
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}

/**
 * Sends a local broadcast through the application context from the app component, so it needs no
 * reference to the fragment; what reacts to it is decided by its receivers.
 */
object LaunchClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val baseAppComponent = BaseApp.baseAppComponent
        LocalBroadcastManager.getInstance(baseAppComponent.context())
            .sendBroadcast(Intent(TextCodec.decode(byteArrayOf(), 20)))
    }
}
