/*
 * Drives a ValueAnimator over the given floats and reports each frame to subject as a ValueState
 * holding the value formatted by FloatFormatter, plus StartedState and EndedState around the run.
 * Both start methods create a fresh animator, configure it and call attachListeners before
 * starting it, so the start callback is not missed. start leaves view unused, and startWithDelay
 * also sets the interpolator and a start delay.
 */
package app.animation.tween

import android.animation.Animator
import android.animation.ValueAnimator
import android.animation.TimeInterpolator
import android.view.View
import app.reward.impl.FloatFormatter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class ValueAnimatorTween(
    owner: LifecycleOwner,
    callback: (MutableLiveData<AnimationState>?) -> Unit
) : BaseAnimation(owner, callback) {
    var animator: ValueAnimator? =
        null

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        animator?.cancel()
        animator = null
    }

    override fun pause() {
        animator?.pause()
    }

    fun attachListeners() {
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The cast holds because ValueAnimator.ofFloat produces Float animated values. On
                // a frame after animator has been cleared, the emitted value is null.
                val floatValue = animation.animatedValue as Float
                subject.emit(animator?.run {
                    AnimationState.ValueState(
                        FloatFormatter.getInstance()
                            .format(floatValue)
                    )
                })
            }
        })
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                subject.emit(AnimationState.EndedState(animator = animation))
            }

            override fun onAnimationStart(animation: Animator) {
                subject.emit(AnimationState.StartedState(animator = animation))
            }

            // Cancel and repeat emit nothing here. Android still calls onAnimationEnd after a
            // cancel, so an EndedState follows it.
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    fun startWithDelay(delay: Long, duration: Long, interpolator: TimeInterpolator, vararg values: Float) {
        animator = ValueAnimator.ofFloat(
            *values
        )
        animator?.apply {
            setDuration(duration)
            setInterpolator(interpolator)
            startDelay = delay
        }
        attachListeners()
        animator?.start()
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        animator = ValueAnimator.ofFloat(
            *values
        )
        animator?.apply {
            setDuration(duration)
        }
        attachListeners()
        animator?.start()
    }
}
