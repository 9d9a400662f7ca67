/*
 * Runs two ObjectAnimators on one view at the same time inside an AnimatorSet and forwards the
 * set's lifecycle callbacks to subject as AnimationState values. Each call to start builds a fresh
 * set, attaches listener and starts it. pause, resume and cancel act on the current set. cancel
 * also drops listener and the set, so a later start runs without emitting events.
 */
package app.animation.tween

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import strings.lookup.EncodedStringLookup

class AnimatorSetTween(
    owner: LifecycleOwner,
    callback: (MutableLiveData<AnimationState>?) -> Unit
) : BaseAnimation(owner, callback) {
    var animatorSet: AnimatorSet? =
        null

    /**
     * Each callback emits null instead of a state when animatorSet is null, because run is reached
     * only through the safe call.
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            subject.emit(animatorSet?.run {
                AnimationState.CancelledState()
            })
        }

        override fun onAnimationEnd(animation: Animator) {
            subject.emit(animatorSet?.run {
                AnimationState.EndedState(animator = animation)
            })
        }

        override fun onAnimationRepeat(animation: Animator) {
            subject.emit(animatorSet?.run {
                AnimationState.RepeatedState()
            })
        }

        override fun onAnimationStart(animation: Animator) {
            subject.emit(animatorSet?.run {
                AnimationState.StartedState(animator = animation)
            })
        }
    }

    override fun resume() {
        animatorSet?.resume()
    }

    override fun cancel() {
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }

    override fun pause() {
        animatorSet?.pause()
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        val firstAnimator = ObjectAnimator.ofFloat(
            view,
            EncodedStringLookup.decode(byteArrayOf(), 33), *values
        )

        val secondAnimator = ObjectAnimator.ofFloat(
            view,
            EncodedStringLookup.decode(byteArrayOf(), 131), *values
        )

        animatorSet?.apply {
            listener?.let { addListener(it) }
            // AnimatorSet.setDuration applies this duration to both child animators, overriding
            // their own.
            setDuration(duration)
        }
        firstAnimator?.apply {
            // Both children repeat without limit, so the set does not finish by itself and keeps
            // running until cancel.
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        secondAnimator?.apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        animatorSet?.apply {
            interpolator = DecelerateInterpolator()
            play(firstAnimator)?.with(secondAnimator)
            start()
        }
    }
}
