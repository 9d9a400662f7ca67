/*
 * Hosts the lottery wheel screen. It inflates a data-bound layout, fills a horizontal grid of
 * award slots three rows high, and spins a pointer image to an angle drawn from a weighted pool.
 * Taps on the start image and on grid slots are reported through itemClickListener as positions. A
 * tap on slot 0 with enough progress also draws an angle, and the angle's range decides the
 * LotteryType that playLotteryAnimation sends to lotteryAnimListener at the start and end of the
 * spin. Counter and auto-switch settings go to the nested residueDegreeView, and both listeners
 * are cleared on detach, so callers must set them again after reattaching.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.debug.cache.WeightedPicker
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.R
import putCall.modules.games.lottery.databinding.GameLotteryLayoutLotteryBinding
import app.weather.model.WeatherQuery
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import app.lottery.award.callback.LotteryTypeListener
import app.lottery.award.callback.PositionListener
import app.lottery.award.adapter.LotteryAwardAdapter
import lib.strings.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class LotteryView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    companion object {
        //默认获取0号奖项
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated with attachToParent true, so the layout's root is added under this view during
     * construction and its children are reached through this binding.
     */
    val binding: GameLotteryLayoutLotteryBinding =
        DataBindingUtil.inflate<GameLotteryLayoutLotteryBinding>(
            LayoutInflater.from(context),
            R.layout.game_lottery_layout_lottery,
            this,
            true,
        )

    /**
     * Gate for slot 0: while it is below 100, a tap only forwards the position and does not spin.
     */
    private var progress: Float = 0F
    var stageItems: List<WeatherQuery.Slot> = arrayListOf()
        set(value) {
            field = value
        }
    private var adapter: LotteryAwardAdapter? = null
    private var lotteryAnimListener: LotteryTypeListener? = null
    var itemClickListener: PositionListener? = null
    internal var lotteryNum: Int = 0
    /**
     * Maps each LotteryType's weight to a pointer angle range. The ranges do not overlap, which
     * lets the click handler recover the type from the drawn angle.
     */
    val lotteryPool: WeightedPicker<IntRange>
    // 指针当前角度
    var currentAngle = 0f

    init {
        val lotteryPool = WeightedPicker<IntRange>()
        lotteryPool.add(WeightedPicker.WeightedItem(IntRange(20, 50)), LotteryType.GOLD.weight)
        lotteryPool.add(
            WeightedPicker.WeightedItem(IntRange(60, 70)),
            LotteryType.RED_PACKET.weight
        )
        lotteryPool.add(
            WeightedPicker.WeightedItem(IntRange(150, 200)),
            LotteryType.GIFT_BAG.weight
        )
        this.lotteryPool = lotteryPool

        // throttleFirst passes the first click and ignores further clicks for one second. The
        // start image reports the same position as grid slot 0, but it skips the spin logic in
        // setStageItemData.
        binding.lotteryStartIv
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy {
                //点击开始抽奖，等同于选择默认奖项
                itemClickListener?.onPositionSelected(DEFAULT_INDEX)
            }
    }

    /**
     * angles are the animator's keyframe values: one value animates from the current property
     * value to it, and several values are passed through in order over the one-second run. The
     * type is not checked against the angles, so callers must pair them.
     */
    fun playLotteryAnimation(type: LotteryType, vararg angles: Float) {
        binding.lotteryPointerIv.clearAnimation()
        val rotationAnimator = ObjectAnimator.ofFloat(
            binding.lotteryPointerIv,
            StringDecoder.decode(byteArrayOf(), 59),
            *angles
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    //抽奖中的所有view 改变状态
                    lotteryAnimListener?.onTypeSelected(type)
                }

                // The result view only becomes visible here, and nothing in this class hides it
                // again.
                override fun onAnimationEnd(animation: Animator) {
                    binding.lotteryResultView.visibility = View.VISIBLE
                    lotteryAnimListener?.onTypeChanged(type)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        rotationAnimator.start()
    }

    /**
     * With both listeners cleared, an animation that ends after detach still shows the result view
     * but reports to no listener.
     */
    override fun onDetachedFromWindow() {
        //清除指针动画监听器
        this.lotteryAnimListener = null
        this.itemClickListener = null
        super.onDetachedFromWindow()
    }

    fun setAutoLotterySwitch(isChecked: Boolean) {
        binding.residueDegreeView.setAutoLottery(isChecked)
    }

    fun setItemAdapterOnClickListener(listener: PositionListener?) {
        this.itemClickListener = listener
    }

    fun setLotteryAnimListener(listener: LotteryTypeListener?) {
        this.lotteryAnimListener = listener
    }

    /**
     * 设置兑换（抽奖次数）
     */
    fun setLotteryNum(num: Int) {
        // Stored for code in this module and also shown by the counter view, which ignores
        // negative numbers.
        this.lotteryNum = num
        binding.residueDegreeView.setAutoNum(num)
    }

    /**
     * Each call replaces the adapter and layout manager, so the old click handler goes away with
     * the old adapter. The list is copied into a mutable list for the adapter.
     */
    fun setStageItemData(stageItems: List<WeatherQuery.Slot>) {
        this.stageItems = stageItems
        adapter = LotteryAwardAdapter(stageItems.toMutableList())
        val gl: RecyclerView.LayoutManager =
            GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
        binding.lotteryStageRv.layoutManager = gl
        binding.lotteryStageRv.adapter = adapter
        // Position 0 may spin the wheel, 1 only forwards the tap, 2 does nothing, and any other
        // position matches no branch.
        adapter?.setOnItemClickListener { _, _, position ->
            when (position) {
                DEFAULT_INDEX -> { //参加抽奖
                    val progress = progress
                    //抽错
                    if (progress < 100) {
                        itemClickListener?.onPositionSelected(position)
                        return@setOnItemClickListener
                    }

                    //中奖
                    val angle = lotteryPool.random(true).random()
                    if (angle in 20..50) {
                        playLotteryAnimation(LotteryType.GOLD, angle.toFloat())
                    } else if (angle in 60..70) {
                        playLotteryAnimation(LotteryType.RED_PACKET, angle.toFloat())
                    } else {
                        playLotteryAnimation(LotteryType.GIFT_BAG, angle.toFloat())
                    }
                    // Forwarded right after start() returns, not when the spin ends, so the
                    // listener sees the tap before the result view appears.
                    itemClickListener?.onPositionSelected(position)
                }
                1 -> {
                    //角色兑换积分
                    itemClickListener?.onPositionSelected(position)
                }
                2 -> {
                    //自动抽奖
                }
            }
        }
    }

    fun setSwitchBtnOnClickListener(click: CompoundButton.OnCheckedChangeListener?) {
        binding.residueDegreeView.setSwitchListener(click)
    }
}
