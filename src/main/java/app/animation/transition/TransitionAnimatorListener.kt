/*
 * Forwards the animation start to an optional start listener. When the animation ends, it removes
 * the overlay from its container before notifying an optional end listener.
 */
package app.animation.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class TransitionAnimatorListener(
    val container: ViewGroup,
    val overlayView: ImageView,
    val endListener: TransitionHelper.TransitionListener?,
    val animator: ValueAnimator,
    val startListener: TransitionHelper.TransitionListener?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        startListener?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        container.removeView(overlayView)
        // The end listener receives the animator given to the constructor, not the callback's
        // argument.
        endListener?.onAnimationEnd(animator)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
