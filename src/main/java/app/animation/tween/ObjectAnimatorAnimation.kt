/*
 * Runs an ObjectAnimator on a view property and mirrors its start, end, cancel and repeat events
 * into subject as AnimationState values. The listener is attached each time start runs, and pause
 * and resume pass straight through to the current animator. Cancel clears both the animator and
 * the listener, so any later start builds an animator that has no listener.
 */
package app.animation.tween

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * ObjectAnimator 属性动画
 */
class ObjectAnimatorAnimation(owner: LifecycleOwner, subjectCallback: MutableLiveData<AnimationState>.() -> Unit) :
    BaseAnimation(owner, subjectCallback) {
    private var animator: ObjectAnimator? = null
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        // Events post a state only while animator is set, otherwise run yields null and subject
        // receives null. LiveData.setValue needs the main thread, which the animator's callbacks
        // must provide.
        override fun onAnimationStart(animation: Animator) =
            subject.setValue(animator?.run { AnimationState.StartedState(animation) })

        override fun onAnimationEnd(animation: Animator) {
            // The listener detaches itself on end, and start adds it again to the next animator.
            animator?.removeListener(this)
            subject.setValue(animator?.run { AnimationState.EndedState(animation) })
        }

        override fun onAnimationCancel(animation: Animator) =
            subject.setValue(animator?.run { AnimationState.CancelledState() })

        override fun onAnimationRepeat(animation: Animator) =
            subject.setValue(animator?.run { AnimationState.RepeatedState() })
    }

    // 恢复动画
    override fun resume() {
        animator?.resume()
    }

    // 取消动画
    override fun cancel() {
        // If the animator has started, cancel() calls onAnimationCancel and then onAnimationEnd
        // while the fields are still set, so both states reach subject.
        animator?.cancel()
        listener = null
        animator = null
    }

    // 暂停动画
    override fun pause() {
        animator?.pause()
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        // The values are keyframes spread as varargs, e.g. start(view, 300, 0f, 1f) moves the
        // property from 0 to 1 over 300 ms.
        animator = ObjectAnimator.ofFloat(view, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 214), *values)
        listener?.let { animator?.addListener(it) }
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }
}
