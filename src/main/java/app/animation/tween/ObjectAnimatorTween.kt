/*
 * Animates one float property of a view through a single ObjectAnimator and relays its lifecycle
 * to subject as AnimationState values. start replaces animator with a new one that carries
 * listener, an accelerate-decelerate interpolator and the given duration. cancel stops it and
 * clears both fields, so a later start attaches no listener.
 */
package app.animation.tween

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import strings.lookup.EncodedStringLookup

class ObjectAnimatorTween(
    owner: LifecycleOwner,
    callback: (MutableLiveData<AnimationState>?) -> Unit
) : BaseAnimation(
    owner,
    callback
) {
    var animator: ObjectAnimator? = null

    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            // Emits null rather than CancelledState when animator has already been set to null.
            subject.emit(animator?.run {
                AnimationState.CancelledState()
            })
        }

        // The parameter shadows the animator field, so the field is reached through
        // this@ObjectAnimatorTween while EndedState receives the parameter. The listener detaches
        // itself from the current animator once it ends.
        override fun onAnimationEnd(animator: Animator) {
            this@ObjectAnimatorTween.animator?.removeListener(
                this
            )
            subject.emit(this@ObjectAnimatorTween.animator?.run {
                AnimationState.EndedState(animator = animator)
            })
        }

        override fun onAnimationRepeat(animation: Animator) {
            subject.emit(this@ObjectAnimatorTween.animator?.run {
                AnimationState.RepeatedState()
            })
        }

        override fun onAnimationStart(animation: Animator) {
            subject.emit(this@ObjectAnimatorTween.animator?.run {
                AnimationState.StartedState(animator = animation)
            })
        }
    }

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun pause() {
        animator?.pause()
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        animator = ObjectAnimator.ofFloat(view, EncodedStringLookup.decode(byteArrayOf(), 81), *values)
        animator?.apply {
            listener?.let { addListener(it) }
            interpolator = AccelerateDecelerateInterpolator()
            setDuration(duration)
            start()
        }
    }
}
