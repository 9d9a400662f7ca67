/*
 * Turns AnimationState values posted by an animation into updates of one overlay view owned by a
 * TransitionObserver. Value states carry progress as a string in name, which is parsed and sent
 * both to the listener and to TransitionHelper.interpolateBounds. Start and end states go to the
 * listener, and an end state also removes the overlay from its container.
 */
package app.animation.transition

import app.animation.tween.AnimationState
import app.core.log.AppLogger
import androidx.lifecycle.Observer

/**
 * 监听动画状态，更新金币飞行动画
 */
internal class ProgressObserver<T>(private val owner: TransitionObserver) : Observer<T> {
    override fun onChanged(value: T) {
        // Any value that is not an AnimationState throws ClassCastException here.
        val changeValue = value as AnimationState

        when {
            changeValue.isValue() -> {
                // 更新飞行动画
                if (changeValue.name == null) return

                // A name that is not numeric makes toFloat throw NumberFormatException, which is
                // caught and logged, so only that frame is skipped.
                try {
                    owner.listener?.update(changeValue.name.toFloat())

                    // 插值计算位置
                    TransitionHelper.interpolateBounds(
                        owner.overlayView,
                        owner.startBounds,
                        owner.endBounds,
                        changeValue.name.toFloat(),
                    )
                } catch (e: Exception) {
                    AppLogger.tag(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 138))
                        .error(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 18) + e.message)
                }
            }

            changeValue.isStarted() -> {
                // 开始动画
                owner.listener?.onAnimationStart(changeValue.animator!!)
            }

            // The overlay is removed before onAnimationEnd is called, and both this branch and the
            // start branch throw if animator is null.
            changeValue.isEnded() -> {
                // 动画结束，清理资源
                owner.container.removeView(owner.overlayView)
                owner.listener?.onAnimationEnd(changeValue.animator!!)
            }
        }
    }
}
