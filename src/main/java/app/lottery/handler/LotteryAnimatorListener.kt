/*
 * Handles the end of a lottery transition animation by hiding the scale image and, in auto lottery
 * mode, pressing the start button.
 */
package app.lottery.handler

import android.animation.Animator
import android.view.View

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

import app.animation.transition.TransitionHelper

internal class LotteryAnimatorListener(
    private val fragment: LotteryFragment,
) : TransitionHelper.TransitionListener {
    override fun onAnimationEnd(animator: Animator) {
        val imageScale = fragment.binding.imageScale
        imageScale.visibility = View.INVISIBLE

        // The button click is simulated only in auto mode, so the same click handler runs as for a
        // user tap.
        if (LotteryFragment.isAutoLottery(fragment)) {
            fragment.binding.lotteryPanel.startButton.performClick()
        }
    }

    override fun onAnimationStart(animator: Animator) = Unit

    override fun update(f: Float) = Unit
}
