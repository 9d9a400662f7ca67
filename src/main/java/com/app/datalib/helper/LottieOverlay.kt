package com.app.datalib.helper

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import app.base.core.di.component.holder.AppComponentHolder
import lib.strings.StringDecoder

/**
 * 在目标 View 上叠加显示 Lottie 动画
 */
class LottieOverlay(
    // 资源目录
    var imageFolder: String = StringDecoder.decode(byteArrayOf(), 101),
    // 动画文件
    var animationFile: String = StringDecoder.decode(byteArrayOf(), 55),
    // 是否重复播放
    var repeat: Boolean = true
) {

    /**
     * 从父容器移除 Lottie
     * @param lottie 要移除的 Lottie 视图
     */
    fun removeFromParent(lottie: View?) {
        lottie?.let { v ->
            (v.parent as? ViewGroup)?.removeView(v)
        }
    }

    /**
     * 在目标 View 的“中心点”显示 Lottie，且宽高依屏幕密度等比缩放。
     * @param container 父容器（LottieOverlay 将被加到这里）
     * @param target    目标 View
     * @param offsetXDp 在中心点基础上的水平额外偏移（px），正数向右
     * @param offsetYDp 在中心点基础上的垂直额外偏移（px），正数向下
     * @param scale     宽高（dp）
     * @return 创建好的 LottieAnimationView
     */
    fun showAt(
        container: ViewGroup,
        target: View,
        offsetXDp: Int,
        offsetYDp: Int,
        scale: Float
    ): View {
        // 1. 获取窗口坐标
        val conLoc = IntArray(2).also { container.getLocationInWindow(it) }
        val tgtLoc = IntArray(2).also { target.getLocationInWindow(it) }

        // 2. 创建并配置 Lottie
        val ctx = container.context
        val lottie = LottieAnimationView(ctx).apply {
            this.imageAssetsFolder = this@LottieOverlay.imageFolder
            this.setAnimation(this@LottieOverlay.animationFile)
            if (repeat) this.repeatCount = ValueAnimator.INFINITE
            this.playAnimation()
        }

        // 3. 根据屏幕密度把 dp 转成 px
        val density = AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density
        val width = (density * scale + 0.5f).toInt()
        val height = (density * scale + 0.5f).toInt()

        // 4. 计算位置（中心点 + offset）
        val x = (
                tgtLoc[0] - conLoc[0]             // 靶子左上角
                        + (target.width - width) / 2            // → 水平居中
                        + offsetXDp
                )
        val y = (
                tgtLoc[1] - conLoc[1]             // 靶子顶部
                        + (target.height - height) / 2          // → 垂直居中
                        + offsetYDp
                )

        // 5. 加入 container
        container.addView(
            lottie,
            ViewGroup.LayoutParams(width, height)
        )
        lottie.x = x.toFloat()
        lottie.y = y.toFloat()
        return lottie
    }
}
