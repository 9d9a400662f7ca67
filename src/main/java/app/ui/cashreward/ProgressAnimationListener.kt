/*
 * On each animation frame this stores the animated progress in the layout and moves valueText so
 * it follows the bar. Progress up to 30 maps onto the primary bar. Above 30, the offset is the
 * full primary width plus the secondary bar's share of the amount past 30. The label is centred by
 * subtracting half its width.
 */
package app.ui.cashreward

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

/**
 * ProgressAnimationListener：进度动画更新监听器
 *
 * 该类通过ValueAnimator的更新回调，实时计算进度条的当前状态，
 * 并动态调整进度条值显示位置（TextView的横向偏移），
 * 从而实现与进度条动画同步的数值展示效果。
 *
 * @property progressLayout 进度条所在的容器视图，提供进度更新和组件访问能力
 */
class ProgressAnimationListener(
    val progressLayout: CashProgressLayout
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * 进度动画更新回调
     * 每次动画帧更新时触发，计算并设置进度值显示位置
     * @param animation 当前动画实例，用于获取动画值
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must emit Int values, because a Float animator would fail this cast.
        val progress = animation.animatedValue as Int
        progressLayout.mProgress.set(progress) // 实时更新进度值

        // 计算TextView的横向位置
        val locationOnScreen = IntArray(2) // 存储进度条在窗口中的位置
        // The bar's window X is the base that the offset is added to.
        progressLayout.binding.progressBar.getLocationInWindow(locationOnScreen) // 获取窗口中的位置

        // 计算文字显示位置（当进度≤30时在主进度条上，否则在二级进度条上）
        val translationX = if (progress <= 30) {
            // 计算在主进度条上的位置（进度条宽度/最大值*进度）
            val barWidth = progressLayout.binding.progressBar.width.toFloat() / progressLayout.binding.progressBar.max
            (barWidth * progress).toInt()
        } else {
            // 计算在二级进度条上的位置（主进度条宽度 + 二级进度条宽度/最大值*超出30的进度）
            val primaryWidth = progressLayout.binding.progressBar.width
            val secondaryBarWidth = progressLayout.binding.secondaryProgressBar.width.toFloat() / progressLayout.binding.secondaryProgressBar.max
            // For example, with a primary width of 300, a secondary width of 200, a secondary max
            // of 100 and progress 50, the offset is 300 + 2 × 20 = 340.
            primaryWidth + (secondaryBarWidth * (progress - 30)).toInt()
        }

        // 计算文字中心对齐位置（进度条在窗口中的X坐标 + 进度偏移 - 文字宽度一半）
        val marginStart = locationOnScreen[0] + translationX - progressLayout.binding.valueText.width / 2
        (progressLayout.binding.valueText.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.marginStart = marginStart // 更新文字的水平位置
            // Reassigning the params requests a new layout, so the changed margin takes effect.
            progressLayout.binding.valueText.layoutParams = it // 应用新的布局参数
        }
    }
}
