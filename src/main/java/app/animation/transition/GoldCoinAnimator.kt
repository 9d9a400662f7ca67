/*
 * Flies count coin images from a start view to an end view inside a shared container, each coin
 * starting STAGGER_DELAY_MS after the previous one. For each coin, a new ImageView is placed at
 * the start view's position, measured relative to the container. A ValueAnimator running from 0 to
 * 1 then has TransitionHelper.interpolateBounds map its progress between the start and end bounds.
 * Only the last coin forwards progress to the caller's listener, and every animator is handed to a
 * TransitionAnimatorListener together with the container and its coin view.
 */
package app.animation.transition

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.animation.R

object GoldCoinAnimator {
    /**
     * This is one coin's flight in milliseconds, so count coins finish after (count - 1) * 200 +
     * 800 ms, e.g. 3 coins take 1200 ms.
     */
    private const val ANIMATION_DURATION = 800L
    private const val STAGGER_DELAY_MS = 200L // 每个金币飞行动画的延迟

    init {
        // 初始化字符串常量（结果未使用）
        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 200)
    }

    /**
     * 依次播放多个金币飞行动画
     */
    fun playFlyAnimation(
        container: ViewGroup?,
        startView: View?,
        endView: View?,
        count: Int,
        listener: TransitionHelper.TransitionListener?
    ) {
        // A zero or negative count only logs, and the listener receives no callback at all.
        if (count <= 0) {
            Log.w(
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 213),
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 101) + count
            )
            return
        }

        // Coin i waits i * 200 ms, and takeIf passes the listener only when i == count - 1, e.g.
        // with count 3 only coin 2, delayed 400 ms, reports while the others get null.
        for (i in 0 until count) {
            // 最后一个金币的飞行动画通知监听器
            playSingleFlyAnimation(
                container, startView, endView,
                startDelay = i * STAGGER_DELAY_MS,
                listener = listener.takeIf { i == count - 1 }
            )
        }
    }

    /**
     * 播放单个金币飞行动画
     */
    private fun playSingleFlyAnimation(
        container: ViewGroup?,
        startView: View?,
        endView: View?,
        startDelay: Long,
        listener: TransitionHelper.TransitionListener?
    ) {
        // This check runs per coin, so a missing view makes every coin log and return, and the
        // listener never hears anything.
        if (container == null || startView == null || endView == null) {
            Log.w(
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 244),
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 231) + container +
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 137) + startView +
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 207) + endView
            )
            return
        }

        if (startDelay < 0) {
            Log.w(
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 241),
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 50) + startDelay
            )
            return
        }

        // 计算起始和结束位置
        val containerLocation = IntArray(2)
        val startLocation = IntArray(2)
        val endLocation = IntArray(2)

        // Subtracting the container's window position converts each view into container space,
        // e.g. a container at (0,200) and a start view at (40,500) put the coin at (40,300).
        container.getLocationInWindow(containerLocation)
        startView.getLocationInWindow(startLocation)
        endView.getLocationInWindow(endLocation)

        // 计算相对于容器的起始和结束位置
        val startBounds = TransitionHelper.Bounds(
            startLocation[0] - containerLocation[0],
            startLocation[1] - containerLocation[1],
            startView.width,
            startView.height
        )

        val endBounds = TransitionHelper.Bounds(
            endLocation[0] - containerLocation[0],
            endLocation[1] - containerLocation[1],
            endView.width,
            endView.height
        )

        // 创建金币图标
        val coinImageView = ImageView(container.context)
        coinImageView.setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)

        // 设置初始位置和大小
        coinImageView.x = startBounds.left.toFloat()
        coinImageView.y = startBounds.top.toFloat()

        // 添加到容器
        val layoutParams = ViewGroup.LayoutParams(startBounds.width, startBounds.height)
        // The coin copies the start view's width and height and is appended as the last child of
        // the container.
        container.addView(coinImageView, layoutParams)

        // 创建动画
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = ANIMATION_DURATION
        animator.repeatCount = 0
        animator.interpolator = AccelerateDecelerateInterpolator()

        // Each frame sends progress scaled to 0..100 to the listener and then moves the coin, e.g.
        // an animatedValue of 0.25 sends 25.0.
        animator.addUpdateListener {
            val progress = it.animatedValue as Float
            val progressPercent = progress * 100.0f

            // 更新进度
            listener?.update(progressPercent)

            // 插值计算位置
            TransitionHelper.interpolateBounds(coinImageView, startBounds, endBounds, progress)
        }

        animator.addListener(
            TransitionAnimatorListener(
                container,
                coinImageView,
                listener,
                animator,
                null,
            )
        )
        // The coin was added before this delay, so staggered coins wait stacked on the start view
        // until their animator begins.
        animator.startDelay = startDelay
        animator.start()
    }
}
